/*
 * Hands player-info signing to HuaweiChannel.sign and logs the upload's return code.
 */
package cn.draritro.commonsdk.channel;

import com.huawei.gameservice.sdk.api.GameEventHandler;
import com.huawei.gameservice.sdk.api.Result;

import cn.draritro.commonsdk.util.SdkLogger;

/**
 * Signs the player info upload and logs its result.
 */
class HuaweiPlayerInfoEventHandler implements GameEventHandler {
    final HuaweiChannel owner;

    HuaweiPlayerInfoEventHandler(HuaweiChannel owner) {
        this.owner = owner;
    }

    public String getGameSign(String appId, String cpId, String ts) {
        // The three parts are joined with no separator, so "10", "20" and "99" are signed as
        // "102099".
        return owner.sign(appId + cpId + ts);
    }

    public void onResult(Result result) {
        SdkLogger.log("上报玩家信息 code" + result.rtnCode);
    }
}
