/*
 * Turns a successful channel login into session data and reports it to the game. The token, a
 * fixed channel tag and the game id are put in a JSON object, which is stored on the shared
 * login-info singleton and marked as already checked. The success callback then fires with an
 * empty user id and name and the controller's extra data.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.release.sdk.listener.GsyLoginListener;

import org.json.JSONException;
import org.json.JSONObject;

class GsyLoginCallback implements GsyLoginListener {
    final ChannelController owner;

    GsyLoginCallback(ChannelController owner) {
        this.owner = owner;
    }

    public void loginSuccess(String token) {
        JSONObject json = new JSONObject();
        try {
            json.put("token", token);
            json.put("channel", "gsy");
            json.put("game_id", PhoneInfoUtil.getGameId(owner.activity));
            CommonBackLoginInfo.getInstance().setSessionData(json);
            CommonBackLoginInfo.getInstance().hasCheck = true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This sits outside the try, so the game is told of success even when building the JSON
        // failed.
        CallbackUtil.loginSuccessWithExtra(owner.activity, "", "", "gsy", owner.callback, owner.extraData);
    }

    public void loginFail(String desc) {
    }
}
