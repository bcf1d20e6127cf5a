/*
 * Receives the uucun passport login result. On success it stores the user id statically in
 * UucunSdk and keeps the nickname and pass id on the instance. It also records token, uid, channel
 * and game id as session data and reports success. Otherwise it reports failure with -1. Either
 * way it then shows the float button, whose callback handles later account switches.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.draritro.commonsdk.util.SdkLogger;

import com.uucun.android.passport.openApi.SdkCallback;
import com.uucun.android.passport.openApi.SdkOpenApi;

import org.json.JSONObject;

class UucunLoginCallback extends SdkCallback {
    final UucunSdk parentSdk;
    final Activity activity;
    UucunLoginCallback(UucunSdk parentSdk, Activity activity)
    {
        this.parentSdk = parentSdk;
        this.activity = activity;
    }

    public void onResult(boolean isExecute) {
        if (SdkOpenApi.isLogined()) {
            UucunSdk.userId = SdkOpenApi.getUserInfo().uuptid;
            SdkLogger.log("登陆成功--uid" + UucunSdk.userId);
            parentSdk.nickName = SdkOpenApi.getUserInfo().nickName;
            parentSdk.uupayPassId = SdkOpenApi.getUserInfo().uuptid;

            JSONObject sessionData = new JSONObject();
            try {
                sessionData.put("token", SdkOpenApi.getUserInfo().accessToken);
                sessionData.put("uid", UucunSdk.userId);
                sessionData.put("channel", "uucun");
                sessionData.put("game_id",
                        PhoneInfoUtil.getGameId(parentSdk.activity));
                CommonBackLoginInfo.getInstance().hasCheck = true;
                CommonBackLoginInfo.getInstance().setSessionData(sessionData);
            } catch (Exception e) {

            }
            SdkLogger.log("loginname-- " + parentSdk.nickName
                    + "uupayPassId--" + parentSdk.uupayPassId);
            CallbackUtil.loginSuccess(activity, UucunSdk.userId, parentSdk.nickName,
                    "uucun", parentSdk.callback);
        } else {
            CallbackUtil.loginFailed(parentSdk.activity, parentSdk.callback, -1);
        }
        // The float callback gets this object so it can reach the same UucunSdk and activity; it
        // is shown after a failed login as well.
        SdkOpenApi.showFloatButton(new UucunFloatButtonCallback(this));
    }
}
