// Stand-in for the Huawei game service SDK, which is not available here.
package com.huawei.gameservice.sdk.api;

public class UserResult extends Result {
    public String playerId;
    public String displayName;
    public Integer isAuth;
    public Integer isChange;
    public String ts;
    public String gameAuthSign;
}
