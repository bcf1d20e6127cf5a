package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ApiProxy;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

/**
 * Submits role info for the Niu channel, with the time played since login started.
 */
class NiuSubmitExtendTask implements Runnable {
    final NiuChannel owner;
    final Activity activity;
    final CommonSdkExtendData data;

    NiuSubmitExtendTask(NiuChannel owner, Activity activity, CommonSdkExtendData data) {
        this.owner = owner;
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void run() {
        // Needed so code running on this worker thread can use handlers; loop() runs what they
        // queued, then returns because the looper is already quitting.
        Looper.prepare();
        long now = System.currentTimeMillis();
        long duration = now - NiuChannel.loginTime;
        ApiProxy.getInstance(activity).submitRoleInfo(NiuChannel.roleId, data, "" + (duration / 1000), owner.channelName);
        PhoneInfoUtil.isFirst = true;
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
