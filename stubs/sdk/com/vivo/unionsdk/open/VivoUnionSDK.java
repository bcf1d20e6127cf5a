// Stand-in for the vivo union SDK, a sign-in and billing service that is not available here.
// Login posts the account a test set (or a cancel) to the main Looper, because the adapter
// registers its account callback after calling login; pay answers unpaid unless a test calls
// setPaid; the exit dialog answers the choice a test set (default: keep playing).
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

public class VivoUnionSDK {
    /** The account that signs in: name, open id and token; null cancels the login. */
    public static String[] account;
    /** true: the player quits at the exit dialog. */
    public static boolean exitChoice;
    public static String appId;
    public static VivoPayInfo payInfo;
    public static VivoRoleInfo roleInfo;
    private static boolean paid;
    private static VivoAccountCallback accountCallback;

    public static void setPaid(boolean paid) {
        VivoUnionSDK.paid = paid;
    }

    public static void initSdk(Application application, String appId, boolean debug) {
        VivoUnionSDK.appId = appId;
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    public static void login(Activity activity) {
        final String[] signedIn = account;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (signedIn == null) {
                    accountCallback.onVivoAccountLoginCancel();
                } else {
                    accountCallback.onVivoAccountLogin(signedIn[0], signedIn[1], signedIn[2]);
                }
            }
        });
    }

    public static void pay(Activity activity, VivoPayInfo info, VivoPayCallback callback) {
        payInfo = info;
        if (paid) {
            callback.onVivoPayResult("0", true, "0");
        } else {
            callback.onVivoPayResult("-1", false, "unpaid");
        }
    }

    public static void reportRoleInfo(VivoRoleInfo info) {
        roleInfo = info;
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        if (exitChoice) {
            callback.onExitConfirm();
        } else {
            callback.onExitCancel();
        }
    }
}
