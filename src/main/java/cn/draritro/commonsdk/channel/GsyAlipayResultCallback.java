/*
 * Forwards the outcome of an Alipay payment to the game callback. On success the order is first
 * reported through the controller and then result 0 is sent; on failure the result is -2.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.CallbackUtil;

import com.release.sdk.listener.GSYAlipayResultListener;

class GsyAlipayResultCallback implements GSYAlipayResultListener {
    final ChannelController owner;

    GsyAlipayResultCallback(ChannelController owner) {
        this.owner = owner;
    }

    public void getResult(String code, boolean success) {
        if (success) {
            owner.sendOrder(owner.activity);
            CallbackUtil.payResult(owner.callback, 0);
        } else {
            CallbackUtil.payResult(owner.callback, -2);
        }
    }
}
