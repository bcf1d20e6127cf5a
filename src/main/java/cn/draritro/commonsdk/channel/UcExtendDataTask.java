/*
 * Runs on its own worker thread and reports the current role to the backend through ApiProxy,
 * along with the whole seconds elapsed since UcSdk.login recorded its start time.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ApiProxy;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class UcExtendDataTask implements Runnable {
    final UcSdk owner;

    final Activity activity;
    final CommonSdkExtendData data;

    UcExtendDataTask(UcSdk owner, Activity activity, CommonSdkExtendData data) {
        this.owner = owner;
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void run() {
        // Each task gets a fresh thread, so prepare runs exactly once on it and myLooper() below
        // returns a non-null Looper.
        Looper.prepare();
        // loginStartTime stays 0 until UcSdk.login runs, so before any login the cost is the full
        // epoch time in milliseconds.
        long cost = System.currentTimeMillis() - UcSdk.loginStartTime;

        // cost / 1000 truncates to whole seconds, so 125400 ms becomes the string "125".
        ApiProxy.getInstance(activity).submitRoleInfo(
                CommonBackLoginInfo.getInstance().userId, data, cost / 1000 + "", "uc");

        PhoneInfoUtil.isFirst = true;
        // Quitting first lets loop() run what is already queued and return, so the thread ends.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
