/*
 * Handles the UC login result. Code -10 reports failure -1, code -600 reports result 2, and code 0
 * builds the session data for the backend check, marks it checked and reports success with an
 * empty user id and nickname. Any other code produces no callback.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.uc.gamesdk.UCGameSdk;
import cn.uc.gamesdk.open.UCCallbackListener;

import org.json.JSONException;
import org.json.JSONObject;

class UcLoginListener implements UCCallbackListener<String> {
    final UcSdk owner;

    UcLoginListener(UcSdk owner) {
        this.owner = owner;
    }

    public void handleLoginResult(int statuscode, String data) {
        // The three checks are separate ifs, but the codes differ, so at most one of them matches.
        if (statuscode == -10) {
            owner.reportLoginResult(-1);
        }
        if (statuscode == -600) {
            owner.reportLoginResult(2);
        }
        if (statuscode == 0) {

            // The sid comes from the UC SDK, the ids come from PhoneInfoUtil for the owner's
            // latest activity, and channelId is fixed at "0".
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("sid", UCGameSdk.defaultSdk().getSid());
                jsonObject.put("cpId", PhoneInfoUtil.getCPID(owner.activity));
                jsonObject.put("gameId", PhoneInfoUtil.getAppId(owner.activity));
                jsonObject.put("channelId", "0");
                jsonObject.put("serverId", PhoneInfoUtil.getServiceID(owner.activity));
                jsonObject.put("channel", "uc");
                jsonObject.put("game_id", PhoneInfoUtil.getGameId(owner.activity));

                CommonBackLoginInfo.getInstance().setSessionData(jsonObject);
                CommonBackLoginInfo.getInstance().hasCheck = true;

                // Set before loginSuccess, so a logout notice from here on is reported as an
                // account switch by UcLogoutNotifyListener.
                owner.reloginPending = true;
                CallbackUtil.loginSuccess(owner.activity, "", "", "uc", owner.callBack);

            } catch (JSONException e) {
                // If a put fails, the session data is not stored and no login callback is made at
                // all.
                e.printStackTrace();
            }


        }

    }

    @Override
    public void callback(int code, String data) {
        handleLoginResult(code, data);
    }
}
