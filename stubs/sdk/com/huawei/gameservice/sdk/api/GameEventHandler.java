// Stand-in for the Huawei game service SDK, which is not available here.
package com.huawei.gameservice.sdk.api;

public interface GameEventHandler {
    String getGameSign(String appId, String cpId, String ts);

    void onResult(Result result);
}
