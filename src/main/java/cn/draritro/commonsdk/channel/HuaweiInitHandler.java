/*
 * Receives the init results posted by the init event handler and reports them to the game on the
 * handler's thread. Message 0 reports success and calls login again, which now opens the real
 * login; message -1 reports failure; message 200 does nothing.
 */
package cn.draritro.commonsdk.channel;

import android.os.Handler;
import android.os.Message;

import cn.draritro.commonsdk.util.SdkLogger;

class HuaweiInitHandler extends Handler {
    final HuaweiChannel owner;

    HuaweiInitHandler(HuaweiChannel owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 0) {
            // success
            owner.callback.initOnFinish("初始化成功", 0);
            SdkLogger.log("huawei init succes ok");
            owner.login(owner.activity, owner.loginInfo);
            // 此处加载华为登录界面
        } else if (message.what == -1) {
            // failure
            owner.callback.initOnFinish("初始化失败,获取参数失败", -1);
        } else if (message.what == 200) {
        }
    }
}
