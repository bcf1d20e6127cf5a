package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.SdkLogger;
import cn.uc.gamesdk.open.UCCallbackListener;

/**
 * Only logs the message; the status code is ignored.
 */
class UcLogListener implements UCCallbackListener<String> {
    final UcSdk owner;

    UcLogListener(UcSdk owner) {
        this.owner = owner;
    }

    public void logCallback(int i, String s) {
        SdkLogger.log("callback" + s);
    }

    @Override
    public void callback(int i, String s) {
        logCallback(i, s);
    }
}
