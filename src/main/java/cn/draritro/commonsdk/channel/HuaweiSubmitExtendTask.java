/*
 * Runs on a worker thread and submits role information under the channel's player id, with the
 * whole seconds since the last login. It then sets the shared first-flag and forwards rank, role
 * name and area to the Huawei SDK. A looper is prepared so that code running here can create
 * handlers.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ApiProxy;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class HuaweiSubmitExtendTask implements Runnable {
    final HuaweiChannel owner;
    final Activity activity;
    final CommonSdkExtendData data;

    HuaweiSubmitExtendTask(HuaweiChannel owner, Activity activity, CommonSdkExtendData data) {
        this.owner = owner;
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void run() {
        Looper.prepare();
        long now = System.currentTimeMillis();
        // For example, 90500 ms after login is sent as "90", because the integer division by 1000
        // drops the remainder.
        long duration = now - HuaweiChannel.loginTime;
        ApiProxy.getInstance(activity).submitRoleInfo(owner.playerId, data, "" + (duration / 1000), "huawei");
        PhoneInfoUtil.isFirst = true;
        owner.submitPlayerInfo(activity, data);
        // Quitting first lets Looper.loop run what is already queued and return, so the thread ends.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
