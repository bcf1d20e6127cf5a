/*
 * A callback listener that only writes the received data string to SdkLogger and ignores the
 * result code.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.SdkLogger;
import cn.uc.gamesdk.open.UCCallbackListener;

class UcLogListener implements UCCallbackListener<String> {
    final UcSdk owner;

    UcLogListener(UcSdk owner) {
        this.owner = owner;
    }

    public void logCallback(int code, String data) {
        // A null data string is logged as the text null through string concatenation.
        SdkLogger.log("callback" + data);
    }

    @Override
    public void callback(int code, String data) {
        logCallback(code, data);
    }
}
