/*
 * Reports a successful channel logout to the game as a finished account switch with code 0; a
 * failed logout is not reported.
 */
package cn.draritro.commonsdk.channel;

import com.release.sdk.listener.GSYLoginOutListener;

class GsyLoginOutCallback implements GSYLoginOutListener {
    final ChannelController owner;

    GsyLoginOutCallback(ChannelController owner) {
        this.owner = owner;
    }

    public void loginOutSuccess(String desc) {
        owner.callback.ReloginOnFinish("切换账号成功", 0);
    }

    public void loginOutFail(String desc) {
    }
}
