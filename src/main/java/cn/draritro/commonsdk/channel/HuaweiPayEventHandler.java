/*
 * Reports the outcome of a Huawei payment to the game. The result is read as a pay result, and
 * only a returnCode entry equal to the string "0" gives result 0. Any other value, including a
 * missing entry, gives -2. Sign requests are answered with the signed concatenation of app id, cp
 * id and timestamp.
 */
package cn.draritro.commonsdk.channel;

import com.huawei.gameservice.sdk.api.GameEventHandler;
import com.huawei.gameservice.sdk.api.PayResult;
import com.huawei.gameservice.sdk.api.Result;

import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.SdkLogger;

class HuaweiPayEventHandler implements GameEventHandler {
    final HuaweiChannel owner;

    HuaweiPayEventHandler(HuaweiChannel owner) {
        this.owner = owner;
    }

    public String getGameSign(String appId, String cpId, String ts) {
        SdkLogger.log("getGameSign for startPay");
        String content = appId + cpId + ts;
        return owner.sign(content);
    }

    public void onResult(Result response) {
        PayResult result = (PayResult) response;
        if ("0".equals(result.getResultMap().get("returnCode"))) {
            CallbackUtil.payResult(owner.callback, 0);
        } else {
            CallbackUtil.payResult(owner.callback, -2);
        }
    }
}
