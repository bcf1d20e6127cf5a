// Stand-in for the Uucun passport SDK, a sign-in service that is not available here. The passport
// screen signs in the account a test set; the float button keeps its callback for a test to call.
package com.uucun.android.passport.openApi;

import android.app.Activity;
import android.app.Application;

public class SdkOpenApi {
    /** The signed-in account; null makes login fail. */
    public static UserInfo account;
    public static boolean sdkInitialised;
    public static boolean floatButtonShown;
    public static SdkCallback floatButtonCallback;
    private static boolean loggedIn;

    public static void initSdk(Application application) {
        sdkInitialised = true;
    }

    public static void sdkStart() {
    }

    public static void openPassportSdk(Activity activity, SdkCallback callback) {
        loggedIn = account != null;
        callback.onResult(true);
    }

    public static boolean isLogined() {
        return loggedIn && account != null;
    }

    public static UserInfo getUserInfo() {
        return account;
    }

    public static void showFloatButton(SdkCallback callback) {
        floatButtonShown = true;
        floatButtonCallback = callback;
    }

    public static void restoreFloatState() {
        floatButtonShown = true;
    }

    public static void hideFloatButton(boolean destroy) {
        floatButtonShown = false;
    }
}
