/*
 * Turns a channel's login or pay outcome into a call on the game's CommonSdkCallBack, on whatever
 * thread calls it. A successful login first updates the shared CommonBackLoginInfo and then builds
 * the JSON message from it.
 */
package cn.draritro.commonsdk.util;

import android.app.Activity;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports login and pay results to the game, on the calling thread.
 */
public class CallbackUtil {

    public static void loginSuccess(Activity activity, String userId, String userName, String channel,
                                    CommonSdkCallBack callback) {
        // Passes a null extra, so the message has no "extra" key.
        loginSuccessWithExtra(activity, userId, userName, channel, callback, null);
    }

    /**
     * has_check and session_data are read from the shared CommonBackLoginInfo, so a channel must
     * set them before calling. A null session drops the session_data key, because org.json removes
     * a key put with null.
     */
    public static void loginSuccessWithExtra(Activity activity, String userId, String userName, String channel,
                                             CommonSdkCallBack callback, String extra) {
        CommonBackLoginInfo info = CommonBackLoginInfo.getInstance();
        info.userId = userId;
        info.userName = userName;
        info.channel = channel;
        JSONObject result = new JSONObject();
        try {
            result.put("user_id", userId);
            result.put("user_name", userName);
            result.put("channel", channel);
            result.put("has_check", info.hasCheck);
            result.put("session_data", info.getSessionData());
            if (extra != null) {
                result.put("extra", extra);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callback.loginOnFinish(result.toString(), 0);
    }

    public static void loginFailed(Activity activity, CommonSdkCallBack callback, int code) {
        // The message is fixed and the channel's code passes through unchanged.
        callback.loginOnFinish("登录失败", code);
    }

    public static void payResult(CommonSdkCallBack callback, int code) {
        // Code 0 gives the success message and any other code gives the failure one, so -2 arrives
        // as payOnFinish(failure message, -2).
        callback.payOnFinish(code == 0 ? "支付成功" : "支付失败", code);
    }
}
