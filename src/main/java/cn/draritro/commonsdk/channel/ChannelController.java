/*
 * Adapts the game's calls to GSYSdk. init hands over the app id and key, then reports success at
 * once. login, pay and switchAccount pass Gsy handler objects that are given this controller. The
 * package-private fields activity, callback, chargeInfo and orderId live on the controller where
 * those handlers can reach them, and callback is set only in init. Server reports for role info
 * and paid orders run on new threads, because ApiProxy blocks on the network.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.draritro.commonsdk.util.SdkLogger;

import com.release.sdk.GSYSdk;

/**
 * Channel adapter for the Gsy SDK. A paid order is reported to the server by GsySendOrderTask with
 * the order number that GsyOrderNoCallback stored.
 */
public class ChannelController implements ChannelSdk {
    /**
     * The static fields are shared by every controller instance.
     */
    static String userId;
    /**
     * Holds the epoch milliseconds of the latest login call, or 0 before any login.
     */
    static long loginTime = 0;
    Activity activity;
    CommonSdkCallBack callback;
    CommonSdkChargeInfo chargeInfo;
    String orderId;
    /**
     * Handed on with the login result; nothing fills it.
     */
    String extraData;

    void sendOrder(Activity activity) {
        // Each call starts its own thread.
        new Thread(new GsySendOrderTask(this, activity)).start();
    }

    @Override
    public String createOrder(CommonSdkChargeInfo info, Activity activity) {
        return null;
    }

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo info) {
        this.activity = activity;
        this.chargeInfo = info;
        // The amount goes to Gsy as the int in fen. The order number and the pay result come back
        // through the two handler objects.
        GSYSdk.pay(activity, info.getOrderId(), info.getProductName(), info.getAmount(),
                new GsyOrderNoCallback(this), new GsyAlipayResultCallback(this));
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData data) {
        new Thread(new GsySubmitExtendTask(this, activity, data)).start();
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo info, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callback = callBack;
        GSYSdk.init(activity, PhoneInfoUtil.getAppId(activity), PhoneInfoUtil.getAppkey(activity));
        // Reports code 0 on the calling thread right after GSYSdk.init returns, without waiting
        // for any result from Gsy.
        callBack.initOnFinish("初始化成功", 0);
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo info) {
        this.activity = activity;
        // The time is recorded before the Gsy login starts.
        loginTime = System.currentTimeMillis();
        PhoneInfoUtil.isFirst = true;
        GSYSdk.login(activity, new GsyLoginCallback(this));
    }

    @Override
    public void showFloatButton(Activity activity, boolean show) {
    }

    @Override
    public void setDebugMode(boolean debug) {
        // This is a global switch, so it turns logging on or off for every SdkLogger call in the
        // library.
        SdkLogger.debug = debug;
    }

    @Override
    public boolean isExitSupported(Activity activity) {
        return false;
    }

    @Override
    public void switchAccount(Activity activity, CommonSdkLoginInfo info) {
        this.activity = activity;
        GSYSdk.logout(activity, new GsyLoginOutCallback(this));
    }

    @Override
    public boolean isAccountCenterSupported(Activity activity) {
        return false;
    }

    @Override
    public boolean isLogoutSupported(Activity activity) {
        return false;
    }

    @Override
    public boolean isRealNameSupported(Activity activity) {
        return false;
    }

    @Override
    public void onDestroy(Activity activity) {
    }
}
