/*
 * Handles results from the uucun float button, which the first login callback shows. When the SDK
 * is logged in as a user other than the stored UucunSdk.userId, it tells the game to re-login and
 * stores the new id, nickname and pay pass id in the shared UucunSdk. It then rebuilds the session
 * data for the back end and reports login success. When the SDK is logged out it reports login
 * failure with -1, and a result for the same user changes nothing.
 */
package cn.draritro.commonsdk.channel;

import android.text.TextUtils;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.draritro.commonsdk.util.SdkLogger;

import com.uucun.android.passport.openApi.SdkCallback;
import com.uucun.android.passport.openApi.SdkOpenApi;

import org.json.JSONObject;

class UucunFloatButtonCallback extends SdkCallback {
    final UucunLoginCallback loginCallback;
    UucunFloatButtonCallback(UucunLoginCallback loginCallback)
    {
        this.loginCallback = loginCallback;
    }

    @Override
    public void onResult(boolean isExecute) {
        if (SdkOpenApi.isLogined()) {
            // A failed first login leaves userId null, so a login here counts as a new user.
            if (!TextUtils.equals(UucunSdk.userId, SdkOpenApi.getUserInfo().uuptid)) {
                // The re-login notice goes out before the new id is stored, so the game is told to
                // drop the old account and then receives the success callback below for the new
                // one.
                loginCallback.parentSdk.callback.ReloginOnFinish("注销成功", 1);
                UucunSdk.userId = SdkOpenApi.getUserInfo().uuptid;
                loginCallback.parentSdk.nickName = SdkOpenApi.getUserInfo().nickName;
                loginCallback.parentSdk.uupayPassId = SdkOpenApi.getUserInfo().uuptid;
                SdkLogger.log("loginname-- " + loginCallback.parentSdk.nickName
                        + "uupayPassId--" + loginCallback.parentSdk.uupayPassId);
                JSONObject sessionData = new JSONObject();
                try {
                    sessionData.put("token", SdkOpenApi.getUserInfo().accessToken);
                    sessionData.put("uid", UucunSdk.userId);
                    sessionData.put("channel", "uucun");
                    sessionData.put("game_id",
                            PhoneInfoUtil.getGameId(loginCallback.parentSdk.activity));
                    CommonBackLoginInfo.getInstance().hasCheck = true;
                    CommonBackLoginInfo.getInstance().setSessionData(sessionData);
                } catch (Exception e) {

                }
                CallbackUtil.loginSuccess(loginCallback.activity, UucunSdk.userId, loginCallback.parentSdk.nickName, "uucun", loginCallback.parentSdk.callback);
            }
        } else {
            CallbackUtil.loginFailed(loginCallback.parentSdk.activity, loginCallback.parentSdk.callback, -1);
        }
    }

}
