// Stand-in for the UC game SDK, a sign-in and billing service that is not available here. Login
// gives -10 before init, the sid a test set, or -600 (closed) without one; pay answers unpaid
// unless a test calls setPaid; the exit dialog answers the choice a test set (default: keep
// playing); what it shows or is sent stays in static fields.
package cn.uc.gamesdk;

import android.app.Activity;

import cn.uc.gamesdk.exception.UCCallbackListenerNullException;
import cn.uc.gamesdk.exception.UCMissActivityException;
import cn.uc.gamesdk.open.GameParamInfo;
import cn.uc.gamesdk.open.OrderInfo;
import cn.uc.gamesdk.open.PaymentInfo;
import cn.uc.gamesdk.open.UCCallbackListener;
import cn.uc.gamesdk.open.UCLogLevel;

import org.json.JSONObject;

public class UCGameSdk {
    /** The sid of the account that signs in; null closes the login screen. */
    public static String account;
    /** true: the player quits at the exit dialog. */
    public static boolean exitChoice;
    public static boolean floatButtonShown;
    public static int floatX;
    public static int floatY;
    public static PaymentInfo payment;
    public static String roleCall;
    public static JSONObject roleData;
    private static boolean paid;
    public static boolean initialised;
    private static final UCGameSdk SDK = new UCGameSdk();
    private String sid;
    private UCCallbackListener<String> logoutListener;

    public static void setPaid(boolean paid) {
        UCGameSdk.paid = paid;
    }

    public static UCGameSdk defaultSdk() {
        return SDK;
    }

    private static void check(Object listener) throws UCCallbackListenerNullException {
        if (listener == null) {
            throw new UCCallbackListenerNullException();
        }
    }

    public void initSdk(Activity activity, UCLogLevel level, boolean debug, GameParamInfo info,
                        UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
        check(listener);
        initialised = true;
        listener.callback(0, "init ok");
    }

    public void setLogoutNotifyListener(UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
        check(listener);
        logoutListener = listener;
    }

    public void login(UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
        check(listener);
        if (!initialised) {
            listener.callback(-10, "not initialised");
        } else if (account == null) {
            listener.callback(-600, "login closed");
        } else {
            sid = account;
            listener.callback(0, "login ok");
        }
    }

    public String getSid() {
        return sid;
    }

    public void logout() {
        sid = null;
        if (logoutListener != null) {
            logoutListener.callback(0, "logout");
        }
    }

    public void createFloatButton(Activity activity) {
    }

    public void showFloatButton(Activity activity, int x, int y) {
        floatButtonShown = true;
        floatX = x;
        floatY = y;
    }

    public void hideFloatButton(Activity activity) {
        floatButtonShown = false;
    }

    public void destoryFloatButton(Activity activity) {
        floatButtonShown = false;
    }

    public void exitSDK(Activity activity, UCCallbackListener<String> listener)
            throws UCCallbackListenerNullException, UCMissActivityException {
        check(listener);
        if (activity == null) {
            throw new UCMissActivityException();
        }
        listener.callback(exitChoice ? -702 : -703, exitChoice ? "quit" : "keep playing");
    }

    public void submitExtendData(String call, JSONObject data) {
        roleCall = call;
        roleData = data;
    }

    public void pay(PaymentInfo info, UCCallbackListener<OrderInfo> listener) throws UCCallbackListenerNullException {
        check(listener);
        payment = info;
        if (paid) {
            listener.callback(0, new OrderInfo(info.getTransactionNumCP(), info.getAmount()));
        } else {
            listener.callback(-500, null);
        }
    }
}
