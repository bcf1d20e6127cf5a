/*
 * Runs on a new thread and reports the role's extend data twice. One report goes to the back end
 * with the vivo user id and the seconds since VivoSdk.loginTime, the other to vivo through
 * VivoSdk.reportRoleInfo. It then sets PhoneInfoUtil.isFirst and quits the thread's looper.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ApiProxy;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.draritro.commonsdk.util.SdkLogger;

class VivoExtendDataTask implements Runnable {
	final VivoSdk sdk;
	final Activity activity;
	final CommonSdkExtendData extendData;

	VivoExtendDataTask(VivoSdk sdk, Activity activity,
			CommonSdkExtendData extendData) {
		this.sdk = sdk;
		this.activity = activity;
		this.extendData = extendData;
	}

	@Override
	public void run() {
		Looper.prepare();
		// 上报扩展数据及登录以来的秒数
		long currentTime = System.currentTimeMillis();
		long timeDiff = currentTime - VivoSdk.loginTime;
		// VivoSdk starts this task without checking login, so sdk.userId may still be null here.
		ApiProxy.getInstance(activity).submitRoleInfo(sdk.userId, extendData, "" + timeDiff / 1000, "vivo");
		PhoneInfoUtil.isFirst = true;
		SdkLogger.log("submitExtendData");
		// 调用vivo 角色上报接口
		VivoSdk.reportRoleInfo(activity, extendData);
		// Quitting first lets Looper.loop run what is already queued and return, so the thread ends.
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
