/*
 * Runs on its own thread to send the role's extend data to the back end for the unipay channel. It
 * includes the logged-in user's id and the whole seconds since UnipaySdk.loginTime, then sets
 * PhoneInfoUtil.isFirst and shuts the thread's looper down.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ApiProxy;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class UnipayExtendDataTask implements Runnable {
	final UnipaySdk sdk;
	final Activity activity;
	final CommonSdkExtendData extendData;
	UnipayExtendDataTask(UnipaySdk sdk, Activity activity, CommonSdkExtendData extendData)
	{
		this.sdk = sdk;
		this.activity = activity;
		this.extendData = extendData;
	}

	@Override
	public void run() {
		// Gives the worker thread a Looper, which calls made from it may need and which myLooper
		// below relies on.
		Looper.prepare();
		// 上报扩展数据及登录以来的秒数
		long currentTime = System.currentTimeMillis();
		// Integer division drops the remainder, so 125400 ms since login is sent as "125".
		long timeDiff = currentTime - UnipaySdk.loginTime;
		ApiProxy.getInstance(activity).submitRoleInfo(sdk.userInfo.getUserId(), extendData,
			"" + timeDiff / 1000, "unipay");
		PhoneInfoUtil.isFirst = true;
		// Quitting first lets Looper.loop run what is already queued and return, so the thread ends.
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
