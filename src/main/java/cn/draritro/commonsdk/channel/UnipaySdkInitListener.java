package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.SdkLogger;

import com.unicom.dcLoader.Utils;

/**
 * Logs the result of the Unipay pay SDK's application init.
 */
class UnipaySdkInitListener implements Utils.UnipayPayResultListener {

    @Override
    public void PayResult(String arg0, int arg1, int arg2, String arg3) {
        // Logs only while debug is on. A failed init reaches neither the channel nor the game.
        SdkLogger.log("initSDK " + arg0 + " " + arg1 + " " + arg2 + " " + arg3);
    }
}
