/*
 * Runs on a worker thread and packs the values of an authenticated Huawei login result into
 * session JSON for the server. The JSON is stored on the shared login-info singleton and marked as
 * checked, and the game is then told of success with the player id and display name held on the
 * channel. The login event handler starts this task when a result asks for signature checking.
 */
package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.huawei.gameservice.sdk.api.UserResult;

import org.json.JSONException;
import org.json.JSONObject;

class HuaweiAuthTask implements Runnable {
    final HuaweiLoginEventHandler owner;
    final UserResult result;

    HuaweiAuthTask(HuaweiLoginEventHandler owner, UserResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        // Prepares a looper so that callbacks which create handlers on this thread can work; the
        // loop() call at the end keeps the thread serving them.
        Looper.prepare();
        JSONObject object = new JSONObject();
        try {
            object.put("appId", "" + PhoneInfoUtil.getAppId(owner.activity));
            object.put("ts", result.ts);
            object.put("playerId", result.playerId);
            object.put("gameAuthSign", result.gameAuthSign);
            object.put("platform_api_version", 2);
            object.put("channel", "huawei");
            object.put("game_id", PhoneInfoUtil.getGameId(owner.owner.activity));
            CommonBackLoginInfo.getInstance().setSessionData(object);
            CommonBackLoginInfo.getInstance().hasCheck = true;
            // This call is inside the try, so a JSON error skips the success callback and the game
            // receives no login result from this task.
            CallbackUtil.loginSuccess(owner.owner.activity, owner.owner.playerId, owner.owner.displayName, "huawei", owner.owner.callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Looper.loop();
    }
}
