/*
 * Receives the result of the update check started on the first real login and only logs its return
 * code. It answers any sign request with null.
 */
package cn.draritro.commonsdk.channel;

import com.huawei.gameservice.sdk.api.GameEventHandler;
import com.huawei.gameservice.sdk.api.Result;

import cn.draritro.commonsdk.util.SdkLogger;

class HuaweiUpdateEventHandler implements GameEventHandler {
    final HuaweiChannel owner;

    HuaweiUpdateEventHandler(HuaweiChannel owner) {
        this.owner = owner;
    }

    public String getGameSign(String appId, String cpId, String ts) {
        return null;
    }

    public void onResult(Result result) {
        SdkLogger.log("检测游戏更新 code" + result.rtnCode);
    }
}
