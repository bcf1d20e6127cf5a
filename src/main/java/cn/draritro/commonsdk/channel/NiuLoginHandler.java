/*
 * Turns the login callback's message into a game result on the channel's thread. The string "ok"
 * means success, reported with the stored role id, role name and channel name; any other string is
 * reported as a login failure with code -1.
 */
package cn.draritro.commonsdk.channel;

import android.os.Handler;
import android.os.Message;

import cn.draritro.commonsdk.util.CallbackUtil;

class NiuLoginHandler extends Handler {
    final NiuChannel owner;

    NiuLoginHandler(NiuChannel owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message message) {
        String str = (String) message.obj;
        if (str.equals("ok")) {
            CallbackUtil.loginSuccess(this.owner.activity, NiuChannel.roleId, this.owner.roleName, this.owner.channelName, this.owner.callback);


        } else {
            CallbackUtil.loginFailed(this.owner.activity, this.owner.callback, -1);
        }
    }
}
