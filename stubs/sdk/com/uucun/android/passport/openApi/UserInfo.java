// Stand-in for the Uucun passport SDK, which is not available here.
package com.uucun.android.passport.openApi;

public class UserInfo {
    public String uuptid;
    public String nickName;
    public String accessToken;

    public UserInfo(String uuptid, String nickName, String accessToken) {
        this.uuptid = uuptid;
        this.nickName = nickName;
        this.accessToken = accessToken;
    }
}
