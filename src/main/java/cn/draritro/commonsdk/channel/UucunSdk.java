/*
 * Adapts the uucun passport and pay SDKs to ChannelSdk. init loads a key pair, starts the passport
 * SDK and sends activation with the first key. login stamps loginTime and opens the passport UI,
 * whose callback fills userId, nickName and uupayPassId. doPay builds its order from both keys and
 * those fields, so init and a login should come first. userId and loginTime are static and shared
 * with the callbacks and the extend-data task.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.draritro.commonsdk.util.SdkLogger;

import com.blocks.thirdpay.AppConnect;
import com.blocks.thirdpay.FeeCallBack;
import com.loft.thirdsdk.action.UUCUNAction;
import com.uucun.android.passport.openApi.SdkOpenApi;

import java.text.SimpleDateFormat;
import java.util.Date;

public class UucunSdk implements ChannelSdk {
    /**
     * Static so the callbacks and UucunExtendDataTask read it without a reference; a non-empty
     * value gates submitExtendData.
     */
    static String userId = null;
    private final String channel = "uucun";
    String nickName = null;
    /**
     * Starts empty rather than null, and is passed to pay as it is if no login has filled it.
     */
    String uupayPassId = "";
    Activity activity;
    CommonSdkCallBack callback;

    @Override
    public String createOrder(CommonSdkChargeInfo info, Activity activity) {
        return null;
    }

    static long loginTime = 0;
    /**
     * Set by init. Index 0 is sent for activation and used as appNameId in pay, and both indexes
     * go to UUCUNAction.initAction.
     */
    private String[] uucunKeys;

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo info) {
        this.activity = activity;
        doPay(activity, info);
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData info) {
        // With no user id from a login there is nothing to report, so no thread is started.
        if (!TextUtils.isEmpty(userId)) {
            new Thread(new UucunExtendDataTask(this, activity, info)).start();
        }
    }

    @Override
    public void init(final Activity activity, CommonSdkInitInfo info,
                     CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callback = callBack;
        uucunKeys = PhoneInfoUtil.getUUCunKey(activity);
        // A null key array ends init with -1 before the passport SDK is started.
        if (uucunKeys == null) {
            callBack.initOnFinish("参数为空", -1);
            return;
        }
        SdkOpenApi.sdkStart();

        AppConnect.getInstance(this.activity).sendActivation(uucunKeys[0]);
        callBack.initOnFinish("初始化成功", 0);
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo info) {
        this.activity = activity;
        // Records the login start, which the extend-data elapsed seconds use.
        loginTime = System.currentTimeMillis();
        PhoneInfoUtil.isFirst = true;
        SdkOpenApi.openPassportSdk(this.activity, new UucunLoginCallback(this, activity));
    }

    @Override
    public void showFloatButton(Activity activity, boolean show) {
        this.activity = activity;
        SdkLogger.log("图标显示");
        if (show) {
            SdkLogger.log("图标显示2");
            // Restoring the float applies only to a logged-in session; while logged out, show=true
            // does nothing.
            if (SdkOpenApi.isLogined()) {
                SdkLogger.log("图标显示3");
                SdkOpenApi.restoreFloatState();
            }
        } else {
            SdkLogger.log("图标显示4");
            SdkOpenApi.hideFloatButton(false);
        }
    }

    @Override
    public void setDebugMode(boolean debug) {
        SdkLogger.debug = debug;
    }

    @Override
    public boolean isExitSupported(Activity activity) {
        this.activity = activity;
        return false;
    }

    protected void doPay(Activity activity, CommonSdkChargeInfo info) {
        // Reads both keys, so a successful init must come first; with null keys this line throws
        // NullPointerException.
        UUCUNAction.initAction(activity, uucunKeys[0], uucunKeys[1]);
        String appOrderID = info.getOrderId();
        String productPrice = info.getAmount() + "";
        // productId is the rate as text, turned back into an Integer below with Integer.valueOf.
        String productId = info.getRate() + "";
        String productName = info.getProductName();
        String gameName = PhoneInfoUtil.getGameName(activity);

        // The pay time is the current time, on the 24-hour clock.
        Date date = new Date();
        // The pattern has no separators, so 3:05:09 pm ends the string with 150509.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        String time = format.format(date);
        SdkLogger.log("--时间--" + time);
        String vCode = "YOUR_VCODE";
        String imei = "10002";
        String appNameId = uucunKeys[0];
        String notifyUrl = "http://pay.example/platform_api/uucun_notify.php";
        // The pay outcome arrives through the UucunPayCallback built here; uupayPassId and userId
        // come from the last login.
        AppConnect
                .getInstance(activity)
                .pay(appOrderID, appNameId, vCode, productPrice, notifyUrl,
                        null, Integer.valueOf(productId), productName, gameName,
                        1, imei, time, null,
                        createPayCallback(), uupayPassId, userId);
    }

    // 多账号登录 切换
    @Override
    public void switchAccount(Activity activity, CommonSdkLoginInfo info) {
        this.activity = activity;
        // Switching just runs a fresh login, which restamps loginTime and opens the passport UI
        // again.
        login(activity, info);
    }

    // 账号管理
    @Override
    public boolean isAccountCenterSupported(Activity activity) {
        this.activity = activity;
        return false;
    }

    // 注销登录
    @Override
    public boolean isLogoutSupported(Activity activity) {
        this.activity = activity;

        return false;
    }

    @Override
    public void onDestroy(Activity activity) {


    }

    @Override
    public boolean isRealNameSupported(Activity activity) {
        return false;
    }


    private FeeCallBack createPayCallback() {
        return new UucunPayCallback(this);
    }


    public static void initSdk(Application app) {
        SdkOpenApi.initSdk(app);
    }

    public static void attachContext(Context context) {

    }
}
