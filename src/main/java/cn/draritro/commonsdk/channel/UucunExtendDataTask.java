/*
 * Runs on its own thread to submit the role's extend data for the uucun channel, using the static
 * UucunSdk.userId and the whole seconds since UucunSdk.loginTime. It then sets
 * PhoneInfoUtil.isFirst and quits its looper.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ApiProxy;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class UucunExtendDataTask implements Runnable {
	final UucunSdk sdk;
	final  Activity activity;
	final CommonSdkExtendData extendData;

	UucunExtendDataTask(UucunSdk sdk, Activity activity,
			CommonSdkExtendData extendData) {
		this.sdk = sdk;
		this.activity = activity;
		this.extendData = extendData;
	}

	@Override
	public void run() {
		Looper.prepare();
		long currentTime = System.currentTimeMillis();
		// Elapsed time is sent as whole seconds, so 61999 ms gives "61".
		long timeDiff = currentTime - UucunSdk.loginTime;
		ApiProxy.getInstance(activity).submitRoleInfo(UucunSdk.userId, extendData,
				"" + timeDiff / 1000, "uucun");
		PhoneInfoUtil.isFirst = true;
		// Quitting first lets Looper.loop run what is already queued and return, so the thread ends.
		Looper.myLooper().quitSafely();
		Looper.loop();

	}
}
