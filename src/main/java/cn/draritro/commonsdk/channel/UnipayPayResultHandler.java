/*
 * Logs all four arguments of the Unicom pay result and maps the second one, the result code, to
 * the common pay callback.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.SdkLogger;

import com.unicom.dcLoader.Utils;

class UnipayPayResultHandler implements Utils.UnipayPayResultListener {
    final UnipaySdk sdk;
    UnipayPayResultHandler(UnipaySdk sdk)
    {
        this.sdk = sdk;
    }

    @Override
    public void PayResult(String arg0, int arg1, int arg2, String arg3) {
        SdkLogger.log("arg0 = " + arg0);
        SdkLogger.log("arg1 = " + arg1);
        SdkLogger.log("arg2 = " + arg2);
        SdkLogger.log("arg3 = " + arg3);
        // Codes 1 and 2 both report 0 and code 3 reports -2. Any other code sends no callback, so
        // the game hears nothing for it.
        switch (arg1) {
            case 1:
                CallbackUtil.payResult(sdk.callBack, 0);
                break;
            case 2:
                CallbackUtil.payResult(sdk.callBack, 0);
                break;
            case 3:
                CallbackUtil.payResult(sdk.callBack, -2);
                break;
            default:
                break;
        }
    }
}
