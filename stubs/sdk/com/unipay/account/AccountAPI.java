// Stand-in for the Unipay account SDK, which is not available here.
package com.unipay.account;

public interface AccountAPI {
    interface OnInitResultListener {
        void onResult(int code, String message);
    }

    interface OnLoginResultListener {
        void onLoginResult(int code);
    }

    interface OnLogoutResultListener {
        void onLogoutResult(int code, String message);
    }

    interface OnAccountStatusChangedListener {
        void onAccountSwitched();

        void onLogout();
    }

    interface OnSwitchAccountResultListener {
        void onAccountSwitched();

        void onError(int what, String msg);

        void onLogout();
    }

    class BusyException extends Exception {
    }
}
