/*
 * Adapts the Niu game SDK to the common channel interface. init sets up the SDK with the app id
 * and key and reports success at once. login passes a callback to the SDK, and the callback's
 * result reaches the game through the channel's handler. pay converts the amount before handing
 * the order to the SDK. Role submission runs on a worker thread once a role id is known.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.niuwan.gamecenter.sdk.entry.NiuOrderInfo;
import com.niuwan.gamesdk.NiuSDKManager;

public class NiuChannel implements ChannelSdk {
    /**
     * Static and set by the login callback; the handler and the submission task read it, and it
     * stays empty until a login succeeds.
     */
    static String roleId;
    static long loginTime = 0;
    /**
     * Picks which init overload is used and is also sent as the channel tag in session data, login
     * results and role submission.
     */
    protected String channelName = "huasuo";
    Activity activity;
    CommonSdkCallBack callback;
    String roleName;

    /**
     * Created with the channel, so it runs on the looper of the constructing thread.
     */
    Handler handler = new NiuLoginHandler(this);

    @Override
    public String createOrder(CommonSdkChargeInfo info, Activity activity) {
        return null;
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo,
                     CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callback = callBack;
        NiuSDKManager manager = NiuSDKManager.init(activity);
        // The default name uses the two-argument init; any other name also passes the constant
        // 30004.
        if (channelName.equals("huasuo")) {
            String appid = PhoneInfoUtil.getAppId(activity);
            String signkey = PhoneInfoUtil.getAppkey(activity);
            manager.initialAppInfo(appid, signkey);
        } else {
            String appid = PhoneInfoUtil.getAppId(activity);
            String signkey = PhoneInfoUtil.getAppkey(activity);
            manager.initialAppInfo(appid, signkey, 30004);
        }
        // Success is reported right after setup, without any result from the SDK.
        this.callback.initOnFinish("初始化成功", 0);
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        // Recorded before the SDK login starts; the submission task counts played seconds from
        // this time.
        loginTime = System.currentTimeMillis();
        NiuSDKManager.getInstance().niuLogin(activity, new NiuLoginCallback(this));
    }

    @Override
    public void showFloatButton(Activity activity, boolean isShow) {
        this.activity = activity;
    }

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {
        this.activity = activity;
        NiuOrderInfo order = new NiuOrderInfo();
        order.setItemName(chargeInfo.getProductName());
        order.setItemCode("");
        // Each order is a single unit with an empty item code.
        order.setItemCount(1);
        // Integer division by 10, so an amount of 650 gives 65, and 655 also gives 65.
        order.setValue(chargeInfo.getAmount() / 10);
        order.setCpOrderId(chargeInfo.getOrderId());
        order.setExInfo(chargeInfo.getCallBackInfo());
        NiuSDKManager.getInstance().niuPay(activity, order, new NiuPayCallback(this));
    }

    @Override
    public void submitExtendData(Activity activity,
                                 CommonSdkExtendData extendInfo) {
        // Submission is skipped until a login has set a role id.
        if (!TextUtils.isEmpty(roleId)) {
            new Thread(new NiuSubmitExtendTask(this, activity, extendInfo)).start();
        }
    }

    @Override
    public void setDebugMode(boolean isDebug) {
    }

    @Override
    public boolean isAccountCenterSupported(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public boolean isLogoutSupported(Activity activity) {
        return true;
    }

    @Override
    public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        login(activity, loginInfo);
    }

    @Override
    public boolean isExitSupported(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public boolean isRealNameSupported(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public void onDestroy(Activity activity) {
    }
}
