/*
 * Stores the order number returned by the channel SDK on the controller, where order submission
 * later reads it; the code argument is not used.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.SdkLogger;

import com.release.sdk.listener.GSYOrderNoListener;

class GsyOrderNoCallback implements GSYOrderNoListener {
    final ChannelController owner;

    GsyOrderNoCallback(ChannelController owner) {
        this.owner = owner;
    }

    public void getOrderNo(String orderNo, int code) {
        SdkLogger.log("get orderid：" + orderNo);
        owner.orderId = orderNo;
    }
}
