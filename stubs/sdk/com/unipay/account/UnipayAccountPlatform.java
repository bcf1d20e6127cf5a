// Stand-in for the Unipay account SDK, a sign-in service that is not available here. It signs in
// the account a test set and keeps what it showed in static fields.
package com.unipay.account;

import android.app.Activity;

public class UnipayAccountPlatform {
    /** The account that signs in; null makes login fail. */
    public static UserInfo account;
    public static String clientId;
    public static boolean floatViewShown;
    public static boolean usercenterShown;
    private static UnipayAccountPlatform instance;
    private UserInfo current;
    private AccountAPI.OnAccountStatusChangedListener statusListener;

    public static void init(Activity activity, String clientId, String clientKey,
                            AccountAPI.OnInitResultListener listener) throws AccountAPI.BusyException {
        UnipayAccountPlatform.clientId = clientId;
        instance = new UnipayAccountPlatform();
        listener.onResult(0, "init ok");
    }

    public static UnipayAccountPlatform getInstance() {
        return instance;
    }

    public void setAccountStatusChangedListener(AccountAPI.OnAccountStatusChangedListener listener) {
        statusListener = listener;
    }

    public void login(Activity activity, AccountAPI.OnLoginResultListener listener) throws AccountAPI.BusyException {
        current = account;
        listener.onLoginResult(current == null ? -1 : 0);
    }

    public UserInfo getCurrentUserInfo() {
        return current;
    }

    public void switchAccount(Activity activity, AccountAPI.OnSwitchAccountResultListener listener) {
        current = account;
        if (current == null) {
            listener.onError(-1, "no account");
        } else {
            listener.onAccountSwitched();
        }
    }

    public void logout(Activity activity, AccountAPI.OnLogoutResultListener listener) {
        current = null;
        listener.onLogoutResult(0, "logout");
    }

    public void showFloatView(Activity activity) {
        floatViewShown = true;
    }

    public void closeFloatView(Activity activity) {
        floatViewShown = false;
    }

    public void enterUsercenter(Activity activity) {
        usercenterShown = true;
    }

    public void exitSDK() {
        current = null;
    }
}
