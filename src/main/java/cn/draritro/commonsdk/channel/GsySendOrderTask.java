package cn.draritro.commonsdk.channel;

import android.app.Activity;

import cn.draritro.commonsdk.api.ApiProxy;
import cn.draritro.commonsdk.util.SdkLogger;

/**
 * Sends the paid order to the server, using the order number stored by the order-number callback.
 */
class GsySendOrderTask
        implements Runnable {
    final Activity activity;
    final ChannelController owner;


    GsySendOrderTask(ChannelController owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void run() {
        SdkLogger.log("send to service...");
        String content;
        // Integer division on the amount happens first, so for example an amount of 650 with rate
        // 10 gives 6*10=60, followed by the product name.
        content = owner.chargeInfo.getAmount() / 100 * owner.chargeInfo.getRate() + owner.chargeInfo.getProductName();
        // The final argument is the amount divided by 100, also truncated.
        ApiProxy.getInstance(activity).submitOrder("gsy", owner.orderId, owner.chargeInfo.getOrderId(), ChannelController.userId, owner.chargeInfo.getServerId(), owner.chargeInfo.getProductName(), content, String.valueOf(owner.chargeInfo.getAmount() / 100));
    }
}
