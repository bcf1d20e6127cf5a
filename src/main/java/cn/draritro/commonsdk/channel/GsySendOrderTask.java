package cn.draritro.commonsdk.channel;

import android.app.Activity;

import cn.draritro.commonsdk.api.ApiProxy;
import cn.draritro.commonsdk.util.SdkLogger;

import java.math.BigDecimal;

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
        // The amount is multiplied before the division, so for example an amount of 650 with rate
        // 10 gives 65, followed by the product name.
        String content = owner.chargeInfo.getAmount() * owner.chargeInfo.getRate() / 100 + owner.chargeInfo.getProductName();
        // The final argument is the amount in yuan, for example 650 gives "6.5" and 600 gives "6".
        ApiProxy.getInstance(activity).submitOrder("gsy", owner.orderId, owner.chargeInfo.getOrderId(), ChannelController.userId, owner.chargeInfo.getServerId(), owner.chargeInfo.getProductName(), content, BigDecimal.valueOf(owner.chargeInfo.getAmount(), 2).stripTrailingZeros().toPlainString());
    }
}
