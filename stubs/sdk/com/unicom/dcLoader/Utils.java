// Stand-in for the Unipay pay SDK, a billing service that is not available here. Pay answers
// unpaid (code 3) unless a test calls setPaid; what it was sent stays in static fields.
package com.unicom.dcLoader;

import android.app.Activity;
import android.app.Application;

public class Utils {
    public interface UnipayPayResultListener {
        void PayResult(String code, int flag, int flag2, String error);
    }

    public static boolean sdkInitialised;
    public static String payCode;
    public static String payOrderId;
    private static boolean paid;
    private static final Utils INSTANCE = new Utils();

    public static void setPaid(boolean paid) {
        Utils.paid = paid;
    }

    public static Utils getInstances() {
        return INSTANCE;
    }

    public void initSDK(Application application, UnipayPayResultListener listener) {
        sdkInitialised = true;
        listener.PayResult("initSDK", 0, 0, "");
    }

    public void initPayContext(Activity activity, UnipayPayResultListener listener) {
        listener.PayResult("initPayContext", 0, 0, "");
    }

    public void payOnlineWithWostre(Activity activity, String code, String price, String orderId,
                                    UnipayPayResultListener listener) {
        payCode = code;
        payOrderId = orderId;
        listener.PayResult(code, paid ? 1 : 3, 0, paid ? "" : "unpaid");
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }
}
