/*
 * Maps the Niu SDK payment outcome onto the game callback's result codes: 0 for success and -2 for
 * failure. The order info and the failure code are not used.
 */
package cn.draritro.commonsdk.channel;

import com.niuwan.gamecenter.sdk.entry.NiuOrderInfo;
import com.niuwan.gamesdk.sdkinterface.IPayCallbackListener;

import cn.draritro.commonsdk.util.CallbackUtil;

class NiuPayCallback implements IPayCallbackListener {
    final NiuChannel owner;

    NiuPayCallback(NiuChannel owner) {
        this.owner = owner;
    }

    public void onNiuPaySuccess(NiuOrderInfo orderInfo) {
        CallbackUtil.payResult(owner.callback, 0);
    }

    public void onNiuPayFail(int code) {
        CallbackUtil.payResult(owner.callback, -2);
    }
}
