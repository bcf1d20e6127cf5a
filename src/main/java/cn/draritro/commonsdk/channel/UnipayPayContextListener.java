/*
 * Writes the Unipay pay context init result to the library log.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.SdkLogger;

import com.unicom.dcLoader.Utils;

/**
 * Logs the result of the Unipay pay context init.
 */
class UnipayPayContextListener implements Utils.UnipayPayResultListener {
    final UnipaySdk sdk;

    UnipayPayContextListener(UnipaySdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void PayResult(String arg0, int arg1, int arg2, String arg3) {
        // Logs the four values in the order they were received, separated by spaces.
        SdkLogger.log("initPayContext " + arg0 + " " + arg1 + " " + arg2 + " " + arg3);
    }
}
