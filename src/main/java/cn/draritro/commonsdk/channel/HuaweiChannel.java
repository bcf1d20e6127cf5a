/*
 * Adapts the Huawei game service SDK to the common channel interface. init only loads the key data
 * and the screen orientation. The SDK itself is started by the first login call: its init event
 * handler marks the channel initialized and, through the handler, calls login again to open the
 * real login. Login, pay and player-info calls pass event handlers that sign SDK requests with the
 * loaded keys and report results to the game callback. Role submission runs on a worker thread,
 * which also forwards rank, role and area to the SDK.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.OnSignCallback;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.draritro.commonsdk.util.SdkLogger;

import com.android.huawei.pay.util.HuaweiPayUtil;
import com.android.huawei.pay.util.Rsa;
import com.huawei.gameservice.sdk.GameServiceSDK;
import com.huawei.gb.huawei.RSAUtil;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class HuaweiChannel
        implements ChannelSdk {
    /**
     * Set when a real login starts; the submission task subtracts it from the current time to get
     * seconds played.
     */
    static long loginTime = 0L;
    Activity activity;
    CommonSdkCallBack callback;
    /**
     * Read from the app in init and null until then or when absent. Element 1 is sent as the user
     * id, element 2 signs payments and element 3 signs game-sign requests.
     */
    private String[] huaweiData;
    /**
     * Set by the init event handler on success; until then, login starts SDK initialization
     * instead of logging in.
     */
    boolean initialized;


    /**
     * Signs the UTF-8 bytes of content with SHA-256 with RSA using key element 3. It returns null
     * if anything throws, for example when init has loaded no key data.
     */
    String sign(String content) {
        String code = null;
        try {
            code = RSAUtil.sha256WithRsa(content.getBytes("UTF-8"), huaweiData[3]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return code;
    }

    /**
     * Static, so the latest init call sets it for every instance: 2 for landscape, otherwise 1. It
     * is sent with each payment request.
     */
    private static int orientation = 1;
    /**
     * Limits the update check to the first real login of this instance.
     */
    private boolean updateChecked;
    String displayName;
    String playerId;
    /**
     * Sent as the user name in each payment request.
     */
    String appName = "Example Studio";
    /**
     * Stored only on the initialized login path; the init handler passes this field back in when
     * it calls login again.
     */
    CommonSdkLoginInfo loginInfo;

    public HuaweiChannel() {
        this.initialized = false;
        // Created in the constructor, so it is bound to the looper of the thread that builds the
        // channel; the init event handler posts its results here.
        this.handler = new HuaweiInitHandler(this);
    }

    /**
     * Sends role level, role name and server id to the Huawei SDK. It is called from the
     * submission task's worker thread after that thread has prepared a looper.
     */
    void submitPlayerInfo(Activity activity, CommonSdkExtendData extendInfo) {
        HashMap<String, String> config = new HashMap<String, String>();
        config.put("gameRank", extendInfo.getRoleLevel());
        config.put("gameRole", extendInfo.getRoleName());
        config.put("gameArea", extendInfo.getServceId());

        GameServiceSDK.addPlayerInfo(activity, config, new HuaweiPlayerInfoEventHandler(this));
    }

    @Override
    public String createOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
        return null;
    }

    Handler handler;

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {
        this.activity = activity;
        startPay(activity, chargeInfo);
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData extendInfo) {
        // Delegates with no sign callback; the three-argument form does not use it and always
        // starts a worker thread.
        submitExtendData(activity, extendInfo, null);
    }

    public void submitExtendData(Activity activity, CommonSdkExtendData extendInfo, OnSignCallback signCallback) {
        new Thread(new HuaweiSubmitExtendTask(this, activity, extendInfo)).start();
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callback = callBack;
        huaweiData = PhoneInfoUtil.getHuaWeiData(activity);
        // When the key data is missing, init reports code -1 and leaves the orientation unchanged.
        if (huaweiData == null) {
            this.callback.initOnFinish("初始化失败，参数为空", -1);
        } else {
            if (initInfo.isLandScape()) {
                orientation = 2;
            } else {
                orientation = 1;
            }
            this.callback.initOnFinish("初始化成功", 0);
            SdkLogger.log("init ok");
        }
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        // The first call only starts SDK initialization. On success the init handler calls login
        // again, and that call takes the else branch.
        if (!this.initialized) {
            // Uses key element 1 and a provider authority built from the package name, so init
            // must have loaded the key data before this runs.
            GameServiceSDK.init(this.activity, "" + PhoneInfoUtil.getAppId(this.activity), huaweiData[1], this.activity.getPackageName() + ".installnewtype.provider", new HuaweiInitEventHandler(this));
        } else {
            this.loginInfo = loginInfo;
            SdkLogger.log("login");
            // Reset on every real login, so submitted play time counts from the latest login.
            loginTime = System.currentTimeMillis();
            PhoneInfoUtil.isFirst = true;
            GameServiceSDK.login(activity, new HuaweiLoginEventHandler(this, activity), 1);
            if (!this.updateChecked) {
                this.updateChecked = true;
                GameServiceSDK.checkUpdate(activity, new HuaweiUpdateEventHandler(this));
            }
        }
    }

    @Override
    public void showFloatButton(Activity activity, boolean isShow) {
        // The float window is shown or hidden only after a plain login result has set the player
        // id.
        if (!TextUtils.isEmpty(this.playerId)) {
            if (isShow) {
                GameServiceSDK.showFloatWindow(activity);
            } else {
                GameServiceSDK.hideFloatWindow(activity);
            }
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

    protected void startPay(Activity activity, CommonSdkChargeInfo chargeInfo) {
        // The amount is multiplied before the division, so an amount of 650 with rate 10 gives 65
        // followed by the product name.
        String description = chargeInfo.getRate() * chargeInfo.getAmount() / 100 + chargeInfo.getProductName();
        // The amount in yuan with its fraction, so 650 is formatted as "6.50".
        String price = new DecimalFormat("0.00").format(chargeInfo.getAmount() / 100.0);
        // The price and description are computed once and used in both maps, so the signature
        // covers the same values that are sent to the SDK.
        Map<String, String> map = new HashMap<String, String>();
        map.put("userID", huaweiData[1]);
        map.put("applicationID", PhoneInfoUtil.getAppId(activity) + "");
        map.put("amount", price);
        map.put("productName", chargeInfo.getProductName());
        map.put("productDesc", description);
        map.put("requestId", chargeInfo.getOrderId());
        String content = HuaweiPayUtil.getSignData(map);
        // The pay util builds a string from the map, and that string is signed with key element 2.
        String sign = Rsa.sign(content, huaweiData[2]);
        Map<String, Object> tx = new HashMap<String, Object>();
        tx.put("amount", price);
        tx.put("productName", chargeInfo.getProductName());
        tx.put("requestId", chargeInfo.getOrderId());
        tx.put("productDesc", description);
        tx.put("userName", appName);
        tx.put("applicationID", PhoneInfoUtil.getAppId(activity) + "");
        tx.put("userID", huaweiData[1]);
        tx.put("sign", sign);
        tx.put("serviceCatalog", "X6");
        tx.put("screentOrient", orientation);
        GameServiceSDK.startPay(activity, tx, new HuaweiPayEventHandler(this));
    }

    @Override
    public boolean isLogoutSupported(Activity activity) {
        // Reports a finished logout to the game on every call and then returns true.
        callback.logoutOnFinish("注销成功", 0);
        return true;
    }

    @Override
    public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        // Switching account follows the same path as login, including SDK initialization when the
        // channel is not yet initialized.
        login(activity, loginInfo);
    }

    @Override
    public boolean isExitSupported(Activity activity) {
        return false;
    }

    @Override
    public boolean isRealNameSupported(Activity activity) {
        return false;
    }

    @Override
    public void onDestroy(Activity activity) {
        GameServiceSDK.destroy(activity);
    }
}
