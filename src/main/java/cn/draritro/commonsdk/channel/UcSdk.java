/*
 * Adapts the UC game SDK to the common ChannelSdk interface. init must run first: it stores the
 * activity and callback that the listener classes read through owner, starts UC init (whose
 * listener places the float button) and registers the logout notifier. Login, pay and the exit
 * dialog report back through UcLoginListener, UcPayListener and UcExitListener. reloginPending
 * links a successful login to UcLogoutNotifyListener. Role data goes to the backend on a worker
 * thread and to the UC SDK directly.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.draritro.commonsdk.util.SdkLogger;
import cn.uc.gamesdk.UCGameSdk;
import cn.uc.gamesdk.exception.UCCallbackListenerNullException;
import cn.uc.gamesdk.exception.UCMissActivityException;
import cn.uc.gamesdk.open.GameParamInfo;
import cn.uc.gamesdk.open.PaymentInfo;
import cn.uc.gamesdk.open.UCCallbackListener;
import cn.uc.gamesdk.open.UCLogLevel;
import cn.uc.gamesdk.open.UCOrientation;

import org.json.JSONObject;

public class UcSdk implements ChannelSdk {
    /**
     * Most entry points overwrite this with the activity they receive, and the listeners read it
     * through owner, so they use whichever activity was passed last.
     */
    Activity activity;
    /**
     * Set only by init, and every listener that reports through owner.callBack relies on init
     * having run first.
     */
    CommonSdkCallBack callBack;
    /**
     * Static so UcExtendDataTask can read it. Each login resets it, and it is used to compute the
     * seconds reported with role data.
     */
    static long loginStartTime = 0;
    /**
     * Shared between UcInitListener, which sets the position from the configured location, and
     * showFloatButton, which reuses it.
     */
    static int floatX = 0;
    static int floatY = 0;
    /**
     * Set by a successful login, so UcLogoutNotifyListener reports a later logout as a relogin.
     */
    boolean reloginPending = false;

    @Override
    public String createOrder(CommonSdkChargeInfo info, Activity activity) {
        // No order is created on this channel, and pay uses the order id already in info.
        return null;
    }

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo info) {
        this.activity = activity;
        doPay(activity, info);
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData data) {
        // The backend report runs on a new thread, while submitRoleData below runs synchronously
        // on the caller's thread.
        new Thread(new UcExtendDataTask(this, activity, data)).start();

        SdkLogger.log("uc submitExtendData data:" + data.toString());
        submitRoleData(data);
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo info, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        // A null result ends init with failure. Otherwise index 0 is read as the game id and index
        // 1 as the server id below.
        String[] keyIdUC = PhoneInfoUtil.getKeyIdUC(activity);
        if (keyIdUC == null) {
            callBack.initOnFinish("初始化失败", -1);

            return;
        }
        int cpid = PhoneInfoUtil.getCPID(activity);
        // A cp id of 0 is treated as missing.
        if (cpid == 0) {
            callBack.initOnFinish("cpid 为空", -1);
            return;
        }
        GameParamInfo gameParamInfo = new GameParamInfo();
        gameParamInfo.setCpId(cpid);
        // parseInt throws NumberFormatException on a non-numeric entry outside any try, so the
        // exception reaches the caller and no init callback is made.
        gameParamInfo.setGameId(Integer.parseInt(keyIdUC[0]));
        gameParamInfo.setServerId(Integer.parseInt(keyIdUC[1]));
        //启用充值历史纪录查询功能
        gameParamInfo.setEnablePayHistory(true);
        gameParamInfo.setEnableUserChange(false);
        if (info.isLandScape()) {
            gameParamInfo.setOrientation(UCOrientation.LANDSCAPE);
        } else {
            gameParamInfo.setOrientation(UCOrientation.PORTRAIT);
        }

        try {
            // Any exception from initSdk is only printed, and in that case no init callback
            // reaches the game.
            UCGameSdk.defaultSdk().initSdk(activity, UCLogLevel.DEBUG, false, gameParamInfo, new UcInitListener(this, activity, info, callBack));
        } catch (UCCallbackListenerNullException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Registered after initSdk whether or not it failed, so logout notices are routed
            // regardless of the init result.
            UCGameSdk.defaultSdk().setLogoutNotifyListener(new UcLogoutNotifyListener(this, callBack));
        } catch (UCCallbackListenerNullException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo info) {
        this.activity = activity;
        PhoneInfoUtil.isFirst = true;
        loginStartTime = System.currentTimeMillis();
        // Cleared so a logout notice that arrives before this login succeeds is not reported as an
        // account switch. UcLoginListener sets it again on success.
        reloginPending = false;
        try {
            UCGameSdk.defaultSdk().login(new UcLoginListener(this));
        } catch (UCCallbackListenerNullException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showFloatButton(Activity activity, boolean visible) {
        // Uses the position last chosen by UcInitListener, or 0, 0 if init never reached that
        // point.
        if (visible) {
            UCGameSdk.defaultSdk().showFloatButton(activity, floatX, floatY);
        } else {
            UCGameSdk.defaultSdk().hideFloatButton(activity);
        }
    }

    @Override
    public void setDebugMode(boolean isDebug) {
        SdkLogger.debug = isDebug;
    }

    @Override
    public boolean isExitSupported(Activity activity) {
        this.activity = activity;
        try {
            /**
             * 调用此接口，此接口会调用联运SDK的退出界面
             */
            UCGameSdk.defaultSdk().exitSDK(activity,new UcExitListener(this));
        } catch (UCCallbackListenerNullException e) {
            e.printStackTrace();
        } catch (UCMissActivityException e) {
            e.printStackTrace();
        }
        // The user's choice arrives later through UcExitListener. The true returned here does not
        // say whether the user chose to quit.
        return true;
    }

    private static void submitRoleData(CommonSdkExtendData data) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("roleId", data.getRoleId());
            jsonObject.put("roleName", data.getRoleName());
            jsonObject.put("roleLevel", data.getRoleLevel());
            jsonObject.put("zoneId", data.getServceId());
            jsonObject.put("zoneName", data.getServceName());
            // An empty creation time is only logged. Long.valueOf then throws on it, the empty
            // catch below swallows that, and nothing is submitted to UC.
            if (TextUtils.isEmpty(data.getRoleCTime())) {
                Log.e("commonsdk", "data.getRoleCTime() is null, UC审核会被拒!!!");
            }
            jsonObject.put("roleCTime", Long.valueOf(data.getRoleCTime()));
            // The level change time is sent as the fixed value -1 on every submission.
            jsonObject.put("roleLevelMTime", -1);
            SdkLogger.log("roleCTime=" + Long.valueOf(data.getRoleCTime()));

            // Every exception, including a JSON or parse error above, is swallowed, so callers get
            // no sign of a failed submission.
            UCGameSdk.defaultSdk().submitExtendData("loginGameRole", jsonObject);
        } catch (Exception e) {
        }
    }

    /**
     * A static entry that sends the role to the UC SDK only, without the backend report that
     * submitExtendData adds.
     */
    public static void roleUpdate(Activity activity, CommonSdkExtendData data) {
        SdkLogger.log("uc roleUpdate data:" + data.toString());
        submitRoleData(data);
    }

    /**
     * 切换账号：注销当前UC用户后重新登录
     */
    @Override
    public void switchAccount(Activity activity, CommonSdkLoginInfo info) {
        this.activity = activity;
        // Cleared before logout, so a logout notice that arrives before the new login succeeds is
        // not reported as an account switch.
        reloginPending = false;
        try {
            UCGameSdk.defaultSdk().logout();
            // If logout throws, login is skipped and the exception is only printed.
            login(activity, info);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isAccountCenterSupported(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public boolean isLogoutSupported(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public void onDestroy(Activity activity) {
        // Cleared so a logout notice arriving after destroy is not reported as an account switch.
        reloginPending = false;
        UCGameSdk.defaultSdk().destoryFloatButton(activity);
    }

    @Override
    public boolean isRealNameSupported(Activity activity) {
        // Logs the UC user out and at once reports logout success with 0 through callBack, without
        // waiting for any UC result. A thrown exception, including one from a callBack never set
        // by init, is only printed, and true is returned either way.
        try {
            UCGameSdk.defaultSdk().logout();
            callBack.logoutOnFinish("注销成功", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Called by UcInitListener on a successful init, before the button is shown.
     */
    final void createFloatButton(Activity activity) {
        UCGameSdk.defaultSdk().createFloatButton(activity);
    }

    void reportLoginResult(int result) {
        // Uses the activity last stored by an entry point. UcLoginListener calls it with -1 or 2.
        CallbackUtil.loginFailed(activity, callBack, result);
    }

    /**
     * Nothing registers this listener.
     */
    private UCCallbackListener<String> logCallbackListener = new UcLogListener(this);
    protected void doPay(Activity activity, CommonSdkChargeInfo info) {
        // The amount in yuan, for example 650 becomes 6.5; info itself is left unchanged.
        float amount = info.getAmount() / 100f;

        /**
         * 开始充值
         */
        PaymentInfo pay = new PaymentInfo();
        //不允许续充
        pay.setAllowContinuousPay(false);
        pay.setRoleName(info.getRoleName());
        pay.setRoleId(info.getRoleId());
        pay.setNotifyUrl("http://netgame.vendor.example/platform_api/?channel=uc&ac=notify");
        // The server id comes from PhoneInfoUtil, not from info.
        pay.setServerId(PhoneInfoUtil.getServiceID(activity));
        pay.setCustomInfo(info.getCallBackInfo());//透传参数
        pay.setAmount(amount);
        pay.setTransactionNumCP(info.getOrderId());//订单号
        try {
            // The result arrives through UcPayListener. If the SDK rejects the listener, the
            // exception is only printed and no pay result is reported.
            UCGameSdk.defaultSdk().pay(pay, new UcPayListener(this));
        } catch (UCCallbackListenerNullException e) {
            e.printStackTrace();
        }
    }
}
