/*
 * Lists the calls that a game makes on its channel adapter. init hands over the CommonSdkCallBack
 * through which later login, pay and logout results arrive.
 */
package cn.draritro.commonsdk.api;

import android.app.Activity;

import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;

/**
 * What a game calls on the adapter of its sales channel.
 */
public interface ChannelSdk {
    String createOrder(CommonSdkChargeInfo info, Activity activity);

    void pay(Activity activity, CommonSdkChargeInfo info);

    void submitExtendData(Activity activity, CommonSdkExtendData data);

    void init(Activity activity, CommonSdkInitInfo info, CommonSdkCallBack callBack);

    void login(Activity activity, CommonSdkLoginInfo info);

    void showFloatButton(Activity activity, boolean show);

    void setDebugMode(boolean debug);

    /**
     * The four is*Supported queries tell the game whether the channel offers that feature.
     * ChannelController answers false to all four.
     */
    boolean isExitSupported(Activity activity);

    void switchAccount(Activity activity, CommonSdkLoginInfo info);

    boolean isAccountCenterSupported(Activity activity);

    boolean isLogoutSupported(Activity activity);

    boolean isRealNameSupported(Activity activity);

    void onDestroy(Activity activity);
}
