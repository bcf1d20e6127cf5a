/*
 * Turns vivo account events into common callbacks. A login stores openId as the user id on
 * VivoSdk, saves the validate token, channel and game id as session data and reports success. A
 * cancel reports login failure with status 2, and a logout asks the game to re-login.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.draritro.commonsdk.util.SdkLogger;

import com.vivo.unionsdk.open.VivoAccountCallback;

import org.json.JSONObject;

class VivoAccountListener implements VivoAccountCallback {
    final VivoSdk sdk;

    VivoAccountListener(VivoSdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onVivoAccountLogin(String loginName, String openId,
                                   String validateToken) {
        // openId is kept as the user id for pay and for extend data.
        sdk.userId = openId;
        SdkLogger.log("onAccountLogin uid = " + sdk.userId);

        JSONObject sessionData = new JSONObject();
        try {
            sessionData.put("access_token", validateToken);
            sessionData.put("channel", "vivo");
            sessionData.put("game_id",
                    PhoneInfoUtil.getGameId(VivoSdk.currentActivity));
            CommonBackLoginInfo.getInstance().hasCheck = true;
            CommonBackLoginInfo.getInstance().setSessionData(sessionData);
        } catch (Exception e) {

        }
        // openId and loginName go to the game as user id and name, against the activity VivoSdk
        // last stored.
        CallbackUtil.loginSuccess(VivoSdk.currentActivity, openId,
                loginName, "vivo", sdk.callback);
    }

    @Override
    public void onVivoAccountLoginCancel() {
        sdk.reportLoginResult(2);
    }

    @Override
    public void onVivoAccountLogout(int code) {
        sdk.callback.ReloginOnFinish("切换成功", 0);
    }

}
