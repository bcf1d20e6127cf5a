/*
 * Adapts the Unipay account platform and its pay library to the common ChannelSdk interface. The
 * static init(Application) loads native code and starts the pay library. The instance init then
 * starts account init with the configured app id and key, and sets up the pay context. The
 * listener objects are created once per instance; they write results into userInfo and report
 * through callBack, so init must run before login, pay or logout. A successful login ends in
 * sendLoginInfo, which stores session data and reports success, and a logout clears userInfo
 * again.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import java.util.List;

import cn.draritro.commonsdk.api.ApiProxy;
import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.draritro.commonsdk.util.SdkLogger;

import com.unicom.dcLoader.Utils;
import com.unipay.account.AccountAPI;
import com.unipay.account.UnipayAccountPlatform;
import com.unipay.account.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class UnipaySdk implements ChannelSdk {
	private final String channelName = "unipay";

	/**
	 * Most entry points overwrite this, and sendLoginInfo reads it, so the session data uses the
	 * activity passed last.
	 */
	private Activity activity;
	/**
	 * Set only in init, and the listeners report through it, so init must run first.
	 */
	CommonSdkCallBack callBack;

	static long loginTime = 0;

	public UnipaySdk() {
	}

	/**
	 * Finds the calling process's name among the running app processes. Android names the main
	 * process after the package by default, so the native library loads only there. initSDK below
	 * runs in any process.
	 */
	public static void init(Application application) {
		ActivityManager am = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
		int myPid = android.os.Process.myPid();
		String packageName = "";
		// Pids are unique, so at most one entry matches. If none does, packageName stays empty and
		// the library is not loaded.
		for (RunningAppProcessInfo procInfo : runningApps) {
			packageName = procInfo.pid == myPid ? procInfo.processName : packageName;
		}

		if (packageName.equals(application.getPackageName())) {
			Log.i("xyf", "[unipay] Do application init");
			System.loadLibrary("megjb");
		}
		
		Utils.getInstances().initSDK(application, new UnipaySdkInitListener());
	}

	/**
	 * Stays null until a login or account switch finds a current user, and a successful logout
	 * clears it again. submitExtendData checks it.
	 */
	UserInfo userInfo = null;

	private AccountAPI.OnInitResultListener initListener = new UnipayInitListener(this);

	/**
	 * Package-visible so UnipayInitListener can register it after a successful init.
	 */
	AccountAPI.OnAccountStatusChangedListener statusListener = new UnipayAccountListener(this);

	private AccountAPI.OnLoginResultListener loginListener = new UnipayLoginListener(this);

	/**
	 * userInfo must not be null here: loginSuccess below reads it outside the try block.
	 */
	final void sendLoginInfo() {
		JSONObject data = new JSONObject();
		try {
			data.put("client_id", PhoneInfoUtil.getAppId(activity));
			data.put("client_secret", PhoneInfoUtil.getAppkey(activity));
			data.put("access_token", userInfo.getAccessToken());
			data.put("channel", channelName);
			data.put("game_id", PhoneInfoUtil.getGameId(activity));
			CommonBackLoginInfo.getInstance().hasCheck = true;
			CommonBackLoginInfo.getInstance().setSessionData(data);
		} catch (Exception e) {
		}

		// Reached even when building the session data failed, so login success is reported either
		// way.
		CallbackUtil.loginSuccess(activity, userInfo.getUserId(), userInfo.getNickname(), channelName, callBack);
	}

	@Override
	public String createOrder(CommonSdkChargeInfo info, Activity activity) {
		// The backend reply is parsed as JSON, and its state, order_id and msg fields are copied
		// into info. A field that is absent leaves the matching value in info unchanged.
		String msg = ApiProxy.getInstance(activity).createOrder(info, channelName);

		try {
			JSONObject obj = new JSONObject(msg);
			if (obj.has("state")) {
				info.setState(obj.getBoolean("state"));
			}
			if (obj.has("order_id")) {
				String orderID = obj.optString("order_id");

				orderID = PhoneInfoUtil.autoCompletion(orderID, 24);

				info.setOrderId(orderID);
			}
			if (obj.has("msg")) {
				info.setMsg(obj.getString("msg"));
			}
		} catch (JSONException e) {
			// A reply that cannot be parsed as JSON is only printed, and info is left untouched.
			e.printStackTrace();
		}

		// Callers read the results from info, and the return value is null.
		return null;
	}

	void reportLoginFailure() {
		CallbackUtil.loginFailed(activity, callBack, -1);
	}

	@Override
	public void pay(Activity activity, CommonSdkChargeInfo info) {
		this.activity = activity;
		// Logged under its own tag before the pay library is called.
		SdkLogger.logWithTag("code=" + info.getProductId() + "\norderid=" + info.getOrderId(), "pay_log");
		// The product id becomes a string through concatenation, and the order id is the one
		// createOrder stored in info.
		Utils.getInstances().payOnlineWithWostre(activity, "" + info.getProductId(), "0", info.getOrderId(),
				new UnipayPayResultHandler(this));
	}

	@Override
	public void submitExtendData(Activity activity, CommonSdkExtendData data) {
		// Nothing is reported until a login has stored a user with a nonempty id.
		if (userInfo == null || TextUtils.isEmpty(userInfo.getUserId())) {
			return;
		}

		new Thread(new UnipayExtendDataTask(this, activity, data)).start();
	}

	@Override
	public void init(Activity activity, CommonSdkInitInfo info, CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
		String clientId = PhoneInfoUtil.getAppId(activity);
		String clientKey = PhoneInfoUtil.getAppkey(activity);
		// the client key is a secret, so only whether it is set gets logged
		SdkLogger.logWithTag("cpid==" + clientId + "\nclientKey==" + (TextUtils.isEmpty(clientKey) ? "" : "******"), "参数");

		// Both values must be nonempty; otherwise neither the account platform nor the pay context
		// is initialized.
		if (TextUtils.isEmpty(clientId) || TextUtils.isEmpty(clientKey)) {
			this.callBack.initOnFinish("初始化失败，缺少参数===" + clientId + clientKey, -1);
		} else {
			try {
				UnipayAccountPlatform.init(activity, clientId, clientKey, initListener);
			} catch (AccountAPI.BusyException e) {
				// A busy account platform fails init here, and the method returns before the pay
				// context is set up.
				this.callBack.initOnFinish("初始化失败", -1);
				return;
			}

			// Started right after account init is requested, without waiting for
			// UnipayInitListener's result.
			Utils.getInstances().initPayContext(activity, new UnipayPayContextListener(this));
		}

	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		loginTime = System.currentTimeMillis();
		PhoneInfoUtil.isFirst = true;
		try {
			UnipayAccountPlatform.getInstance().login(activity, loginListener);
		} catch (AccountAPI.BusyException e) {
			// While another account operation is running, the user only sees a toast and no login
			// callback is made.
			Toast.makeText(activity, "当前已有账户操作，请稍后再试", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void showFloatButton(Activity activity, boolean show) {
		if (show) {
			// Showing the float view also resumes the pay library and hiding it pauses it, so the
			// pay library's lifecycle follows the float view.
			UnipayAccountPlatform.getInstance().showFloatView(activity);
			Utils.getInstances().onResume(activity);
		} else {
			UnipayAccountPlatform.getInstance().closeFloatView(activity);
			Utils.getInstances().onPause(activity);
		}
	}

	@Override
	public void setDebugMode(boolean isDebug) {
		SdkLogger.debug = isDebug;
	}

	@Override
	public boolean isExitSupported(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public void switchAccount(Activity activity, CommonSdkLoginInfo info) {
		this.activity = activity;
		loginTime = System.currentTimeMillis();
		// Resets loginTime as a fresh login does, and the result comes back through the listener
		// passed here.
		UnipayAccountPlatform.getInstance().switchAccount(activity, new UnipaySwitchAccountListener(this));
	}

	@Override
	public boolean isAccountCenterSupported(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public boolean isLogoutSupported(Activity activity) {
		this.activity = activity;
		// Opens the account platform's user center and returns true.
		UnipayAccountPlatform.getInstance().enterUsercenter(activity);
		return true;
	}

	@Override
	public void onDestroy(Activity activity) {
		if (null != UnipayAccountPlatform.getInstance()) {
			UnipayAccountPlatform.getInstance().exitSDK();
		}
	}

	@Override
	public boolean isRealNameSupported(Activity activity) {
		// The logout result arrives through UnipayLogoutListener, which also clears userInfo on
		// success, while this returns true at once.
		UnipayAccountPlatform.getInstance().logout(activity, new UnipayLogoutListener(this));
		return true;
	}

}
