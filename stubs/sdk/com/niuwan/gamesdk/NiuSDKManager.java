// Stand-in for the Niu SDK, a sign-in and billing service that is not available here. It signs
// in the role a test set, answers pay unpaid unless a test calls setPaid, and keeps the order.
package com.niuwan.gamesdk;

import android.app.Activity;

import com.niuwan.gamecenter.sdk.entry.NiuOrderInfo;
import com.niuwan.gamesdk.sdkinterface.ILoginCallbackListener;
import com.niuwan.gamesdk.sdkinterface.IPayCallbackListener;

public class NiuSDKManager {
    /** The role that signs in: id, name and token; null makes login fail. */
    public static String[] account;
    public static NiuOrderInfo order;
    private static boolean paid;
    private static NiuSDKManager instance;
    private String[] role;

    public static void setPaid(boolean paid) {
        NiuSDKManager.paid = paid;
    }

    public static NiuSDKManager init(Activity activity) {
        instance = new NiuSDKManager();
        return instance;
    }

    public static NiuSDKManager getInstance() {
        return instance;
    }

    public void initialAppInfo(String appId, String signKey) {
    }

    public void initialAppInfo(String appId, String signKey, int channelId) {
    }

    public void niuLogin(Activity activity, ILoginCallbackListener listener) {
        role = account;
        if (role == null) {
            listener.onNiuLoginFail(-1);
        } else {
            listener.onNiuLoginSuccess();
        }
    }

    public String getLoginRoleId() {
        return role[0];
    }

    public String getLoginRoleName() {
        return role[1];
    }

    public String getLoginRoleToken() {
        return role[2];
    }

    public void niuPay(Activity activity, NiuOrderInfo info, IPayCallbackListener listener) {
        order = info;
        if (paid) {
            listener.onNiuPaySuccess(info);
        } else {
            listener.onNiuPayFail(-1);
        }
    }
}
