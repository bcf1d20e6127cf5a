// Stand-in for the Huawei game service SDK, which is not available here.
package com.huawei.gameservice.sdk.api;

public class Result {
    public int rtnCode;
    public String description;
}
