/*
 * Receives the uucun pay SDK's order events (start, order success, order error, end) and only logs
 * each one; nothing here reports a result to the game's callback.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.SdkLogger;

import com.blocks.thirdpay.FeeCallBack;

class UucunPayCallback implements FeeCallBack {
    final UucunSdk sdk;
    UucunPayCallback(UucunSdk sdk)
    {
        this.sdk = sdk;
    }

    @Override
    public void onEnd() {
        SdkLogger.log("callback:支付结束");

    }

    @Override
    public void onOrderError(int errorCode, String desc) {
        SdkLogger.log("callback:支付错误:" + errorCode + " " + desc);

    }

    @Override
    public void onOrderSuccess() {
        SdkLogger.log("callback:订单提交成功");
    }

    @Override
    public void onStart() {
        SdkLogger.log("callback:支付开始");
    }
}
