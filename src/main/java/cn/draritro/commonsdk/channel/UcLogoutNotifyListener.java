/*
 * Receives the UC SDK's logout notice. It reports an account switch with code 0 to the callback
 * given at init, but only when the code is 0 and a login has succeeded since UcSdk last cleared
 * reloginPending.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.uc.gamesdk.open.UCCallbackListener;

class UcLogoutNotifyListener implements UCCallbackListener<String> {
    final UcSdk owner;
    final CommonSdkCallBack callBack;

    UcLogoutNotifyListener(UcSdk owner, CommonSdkCallBack callBack)
    {
        this.owner = owner;
        this.callBack = callBack;
    }

    public void handleReloginResult(int code, String data) {
        if (0 == code && owner.reloginPending) {
            callBack.ReloginOnFinish("用户切换账号", 0);
        }
    }

    @Override
    public void callback(int code, String data) {
        handleReloginResult(code, data);
    }
}
