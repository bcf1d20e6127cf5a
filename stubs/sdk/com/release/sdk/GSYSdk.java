// Stand-in for the Gsy SDK, a sign-in and billing service that is not available here. It signs
// in with the token a test set, numbers each order, answers pay unpaid unless a test calls
// setPaid, and keeps what it was sent.
package com.release.sdk;

import android.app.Activity;

import com.release.sdk.listener.GSYAlipayResultListener;
import com.release.sdk.listener.GSYLoginOutListener;
import com.release.sdk.listener.GSYOrderNoListener;
import com.release.sdk.listener.GsyLoginListener;

public class GSYSdk {
    /** The token of the account that signs in; null makes login fail. */
    public static String account;
    public static String appId;
    public static String payOrderId;
    private static boolean paid;
    private static int orders;
    private static boolean loggedIn;

    public static void setPaid(boolean paid) {
        GSYSdk.paid = paid;
    }

    public static void init(Activity activity, String appId, String appKey) {
        GSYSdk.appId = appId;
    }

    public static void login(Activity activity, GsyLoginListener listener) {
        loggedIn = account != null;
        if (loggedIn) {
            listener.loginSuccess(account);
        } else {
            listener.loginFail("no account");
        }
    }

    public static void pay(Activity activity, String orderId, String productName, int amount,
                           GSYOrderNoListener orderNoListener, GSYAlipayResultListener resultListener) {
        payOrderId = orderId;
        orderNoListener.getOrderNo("GSY" + (++orders), 0);
        resultListener.getResult(paid ? "9000" : "6001", paid);
    }

    public static void logout(Activity activity, GSYLoginOutListener listener) {
        if (loggedIn) {
            loggedIn = false;
            listener.loginOutSuccess("logout");
        } else {
            listener.loginOutFail("not logged in");
        }
    }
}
