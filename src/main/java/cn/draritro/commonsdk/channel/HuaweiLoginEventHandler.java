/*
 * Handles Huawei login results and answers sign requests with the channel's signature over the
 * concatenated app id, cp id and timestamp. A failed result is reported as a login failure with
 * code -1. A successful result is read as a user result and handled in one of three ways. An auth
 * request starts a worker task that stores session data and reports success. An account change is
 * reported as a relogin. Any other result records the player id and display name on the channel.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;

import com.huawei.gameservice.sdk.api.GameEventHandler;
import com.huawei.gameservice.sdk.api.Result;
import com.huawei.gameservice.sdk.api.UserResult;

import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.SdkLogger;

class HuaweiLoginEventHandler implements GameEventHandler {
    final HuaweiChannel owner;
    final Activity activity;

    HuaweiLoginEventHandler(HuaweiChannel owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    public String getGameSign(String appId, String cpId, String ts) {
        SdkLogger.log("getGameSign");
        String content = appId + cpId + ts;
        return owner.sign(content);
    }

    public void onResult(Result result) {
        SdkLogger.log("login code:" + result.rtnCode + "  des:" + result.description + ".");
        if (result.rtnCode != 0) {
            CallbackUtil.loginFailed(owner.activity, owner.callback, -1);
        } else {
            UserResult userResult = (UserResult) result;
            // isAuth and isChange are boxed values, so each is checked for null before it is
            // compared with 1.
            if (userResult.isAuth != null && userResult.isAuth == 1) {
                SdkLogger.log("SDK通知游戏需要对鉴权签名进行校验");
                new Thread(new HuaweiAuthTask(this, userResult)).start();
            } else if (userResult.isChange != null && userResult.isChange == 1) {
                SdkLogger.log("切换账号回调");
                owner.callback.ReloginOnFinish("切换成功", 0);
            } else {
                owner.playerId = userResult.playerId;
                owner.displayName = userResult.displayName;
            }
        }
    }
}
