/*
 * Receives the Niu SDK login result. On success it copies the role id and name from the SDK and
 * queues an "ok" message for the channel's handler. It then builds session JSON with the app id,
 * key, role id, role token, channel name and game id, and stores it on the shared login-info
 * singleton. On failure it queues an "err" message, which the handler turns into a login failure.
 */
package cn.draritro.commonsdk.channel;

import android.os.Message;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.niuwan.gamesdk.NiuSDKManager;
import com.niuwan.gamesdk.sdkinterface.ILoginCallbackListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores the role identity and session data; NiuLoginHandler reports the login.
 */
class NiuLoginCallback implements ILoginCallbackListener {
    final NiuChannel owner;

    NiuLoginCallback(NiuChannel owner) {
        this.owner = owner;
    }

    public void onNiuLoginSuccess() {
        // Stored statically so that the handler and the submission task can read it.
        NiuChannel.roleId = NiuSDKManager.getInstance().getLoginRoleId();
        owner.roleName = NiuSDKManager.getInstance().getLoginRoleName();
        // The handler reports success after this callback returns, with the session data below stored.
        Message message = new Message();
        message.obj = "ok";
        owner.handler.sendMessage(message);

        JSONObject json = new JSONObject();
        try {
            json.put("appid", PhoneInfoUtil.getAppId(owner.activity));
            json.put("apptoken", PhoneInfoUtil.getAppkey(owner.activity));
            json.put("roleid", NiuChannel.roleId);
            json.put("roletoken", NiuSDKManager.getInstance().getLoginRoleToken());
            json.put("channel", owner.channelName);
            json.put("game_id", PhoneInfoUtil.getGameId(owner.activity));
            CommonBackLoginInfo.getInstance().setSessionData(json);
            // Marked as not yet checked, whereas the GSY and Huawei login paths mark their session
            // data as checked.
            CommonBackLoginInfo.getInstance().hasCheck = false;
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    public void onNiuLoginFail(int code) {
        Message message = new Message();
        message.obj = "err";
        owner.handler.sendMessage(message);
    }
}
