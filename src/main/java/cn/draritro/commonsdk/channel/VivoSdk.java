/*
 * Adapts the vivo union SDK to ChannelSdk. initSdk sets the static app id at application start,
 * init checks the CP id, and login stamps loginTime and registers the account listener that fills
 * userId. createOrder keeps the back end's signature, order id and amount in fields that doPay
 * passes to vivo, so createOrder must run before pay on the same instance. Exit uses vivo's own
 * dialog, and role data goes to both the back end and vivo.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ApiProxy;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.draritro.commonsdk.util.SdkLogger;

import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.json.JSONException;
import org.json.JSONObject;

public class VivoSdk implements ChannelSdk {
    String userId;
    /**
     * Static so the account listener and reportLoginResult can reach the latest activity; pay,
     * init, login, switchAccount and the two support queries overwrite it.
     */
    public static Activity currentActivity;
    static long loginTime = 0;
    CommonSdkCallBack callback;

    private VivoPayListener payCallback;
    private VivoAccountListener accountCallback;


    /**
     * Static and set only by initSdk, so pay sends null as app id if initSdk never ran.
     */
    private static String appId = null;
    private String vivoSignature = "";
    private String vivoOrder = null;
    /**
     * Holds the back end's amount times 100 as text, and is set only when the order reply has
     * orderAmount.
     */
    private String orderAmount = null;


    @Override
    public String createOrder(CommonSdkChargeInfo info, Activity activity) {
        String order = ApiProxy.getInstance(activity).createOrder(info, "vivo");
        try {
            JSONObject json=new JSONObject(order);
            if(json.has("vivoSignature")){
                vivoSignature=json.getString("vivoSignature");
            }
            if(json.has("state")){
            	info.setState(json.getBoolean("state"));
            }
            if(json.has("vivoOrder")){
            	vivoOrder = json.getString("vivoOrder");
            	info.setOrderId(vivoOrder);
            	
            }
            if(json.has("msg")){
            	info.setMsg(json.getString("msg"));
            }
            if(json.has("orderAmount")){
            	// getInt drops any fraction before the scaling, so an orderAmount of 6 becomes
            	// "600".
            	orderAmount = json.getInt("orderAmount") * 100 + "";
            }
            
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Returns null even on success; results reach the caller through info and the stored
        // fields.
        return null;
    }

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo info) {
        currentActivity = activity;
        doPay(activity, info);
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData info) {
        new Thread(new VivoExtendDataTask(this, activity, info)).start();
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo info, CommonSdkCallBack callBack) {
        currentActivity = activity;
        callback = callBack;

        // Only the CP id's presence is checked here; the vivo SDK itself is started by initSdk.
        if (TextUtils.isEmpty(PhoneInfoUtil.getCPIDByString(activity))) {
            callBack.initOnFinish("参数为空", -1);
            return ;
        }


        callBack.initOnFinish("初始化成功", 0);
    }

    /**
     * 以给定状态码回调登录结果
     *
     * @param status
     */
    void reportLoginResult(int status) {
        CallbackUtil.loginFailed(VivoSdk.currentActivity, callback,
                status);
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo info) {
        currentActivity = activity;
        loginTime = System.currentTimeMillis();
        PhoneInfoUtil.isFirst = true;
        VivoUnionSDK.login(activity);

        // The listener is registered on the first login of an instance; onDestroy clears the
        // reference, so the next login registers a new one.
        if (accountCallback == null) {
            accountCallback = new VivoAccountListener(this);
            VivoUnionSDK.registerAccountCallback(activity, accountCallback);
        }

    }

    @Override
    public void showFloatButton(Activity activity, boolean show) {

    }

    @Override
    public void setDebugMode(boolean debug) {

    }

    @Override
    public boolean isExitSupported(Activity activity) {
        // Showing vivo's exit dialog is a side effect of this query; the choice arrives later
        // through VivoExitListener.
        VivoUnionSDK.exit(activity, new VivoExitListener(this));
        return true;
    }

    /**
     * vivo 支付
     *
     * @param activity
     * @param info
     */
    protected void doPay(Activity activity, CommonSdkChargeInfo info) {
        // One pay listener is reused across payments until onDestroy clears it.
        if(payCallback==null) {
            payCallback=new VivoPayListener(this);
        }
        // Amount, signature and order id come from the last createOrder and userId from the last
        // login; any of them not yet set is passed as null, except the signature, which starts
        // empty.
        VivoPayInfo payInfo = new VivoPayInfo(info.getProductName(),
                info.getDes(), orderAmount, vivoSignature, appId, vivoOrder, userId);

        VivoUnionSDK.pay(activity, payInfo, payCallback);

    }

    static void reportRoleInfo(Activity activity, CommonSdkExtendData extendData) {
        VivoRoleInfo roleInfo = new VivoRoleInfo(extendData.getRoleId(),
                extendData.getRoleLevel(), extendData.getRoleName(),
                extendData.getServceId(), "无");
        VivoUnionSDK.reportRoleInfo(roleInfo);
    }

    @Override
    public void switchAccount(Activity activity, CommonSdkLoginInfo info) {
        currentActivity = activity;
        login(activity, info);

    }

    @Override
    public boolean isAccountCenterSupported(Activity activity) {
        currentActivity = activity;
        return false;
    }

    @Override
    public boolean isLogoutSupported(Activity activity) {
        currentActivity = activity;
        return false;
    }

    @Override
    public boolean isRealNameSupported(Activity activity) {
        return false;
    }

    @Override
    public void onDestroy(Activity activity) {
        accountCallback=null;
        payCallback=null;
    }

    /**
     * 初始化 vivo SDK 及 appid
     *
     * @param app
     */
    public static void initSdk(Application app) {

        SdkLogger.log("vivo init sdk");
        // Concatenating with "" turns a null app id into the text "null" rather than null.
        appId = "" + PhoneInfoUtil.getAppId(app);
        VivoUnionSDK.initSdk(app, appId, false);
    }



    public static void beforeSubmitExtend(Activity activity,
                                          CommonSdkExtendData extendData) {
    }

    public static void afterSubmitExtend(Activity activity,
                                         CommonSdkExtendData extendData) {
    }



}
