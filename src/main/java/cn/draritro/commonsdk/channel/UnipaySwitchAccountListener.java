/*
 * Reacts to account events from the unipay account platform. After a switch it reloads the current
 * user into the shared UnipaySdk and reports login success or failure, and a logout goes straight
 * to the game's logout callback.
 */
package cn.draritro.commonsdk.channel;

import com.unipay.account.AccountAPI;
import com.unipay.account.UnipayAccountPlatform;

class UnipaySwitchAccountListener implements
        AccountAPI.OnSwitchAccountResultListener {
    final UnipaySdk sdk;
    UnipaySwitchAccountListener(UnipaySdk sdk)
    {
        this.sdk = sdk;
    }

    @Override
    public void onAccountSwitched() {
        // With no callback set nothing is reloaded, so sdk.userInfo keeps the previous user.
        if (sdk.callBack != null) {
            try {
                sdk.userInfo = UnipayAccountPlatform.getInstance()
                        .getCurrentUserInfo();
                // A null user and an exception from the platform both end in reportLoginFailure,
                // so each switch with a callback set gets exactly one of the two reports.
                if (sdk.userInfo == null) {
                    sdk.reportLoginFailure();
                } else {
                    sdk.sendLoginInfo();
                }
            } catch (Exception e) {
                sdk.reportLoginFailure();
            }
        }
    }

    @Override
    public void onError(int what, String msg) {
        System.out.println("onError" + msg);
    }

    @Override
    public void onLogout() {
        sdk.callBack.logoutOnFinish("注销成功", 0);
        System.out.println("onLogout");
    }
}
