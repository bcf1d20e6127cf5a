/*
 * Runs on a worker thread to submit role information to the server, together with the whole
 * seconds since the controller's recorded login time, and then sets the shared first-flag. A
 * looper is prepared so that code on this thread can create handlers.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ApiProxy;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class GsySubmitExtendTask implements Runnable {
    final ChannelController owner;
    final Activity activity;
    final CommonSdkExtendData data;

    GsySubmitExtendTask(ChannelController owner, Activity activity, CommonSdkExtendData data) {
        this.owner = owner;
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void run() {
        Looper.prepare();
        // For example, 125400 ms after login is sent as "125", because the integer division below
        // drops the remainder.
        long duration = System.currentTimeMillis() - ChannelController.loginTime;
        ApiProxy.getInstance(activity).submitRoleInfo(ChannelController.userId, data, "" + (duration / 1000), "gsy");
        PhoneInfoUtil.isFirst = true;
        // Quitting first lets Looper.loop run what is already queued and return, so the thread ends.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
