/*
 * Handles the result of Huawei SDK initialization and answers sign requests by signing the app id,
 * cp id and timestamp, concatenated in that order. The result is posted to the channel's handler
 * as message 0 or -1. On success the channel is marked initialized before posting, so the login
 * that the handler calls takes the real login path.
 */
package cn.draritro.commonsdk.channel;

import com.huawei.gameservice.sdk.api.GameEventHandler;
import com.huawei.gameservice.sdk.api.Result;

import cn.draritro.commonsdk.util.SdkLogger;

class HuaweiInitEventHandler implements GameEventHandler {
    final HuaweiChannel owner;

    HuaweiInitEventHandler(HuaweiChannel owner) {
        this.owner = owner;
    }

    public String getGameSign(String appId, String cpId, String ts) {
        SdkLogger.log("getGameSign");
        String content = appId + cpId + ts;
        return owner.sign(content);
    }

    public void onResult(Result result) {
        SdkLogger.log("huawei init result.rtnCode " + result.rtnCode);
        if (result.rtnCode == 0) {
            // success
            owner.initialized = true;
            owner.handler.sendEmptyMessage(0);
        } else {
            // failure
            owner.handler.sendEmptyMessage(-1);
        }
    }
}
