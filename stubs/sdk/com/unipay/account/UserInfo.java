// Stand-in for the Unipay account SDK, which is not available here.
package com.unipay.account;

public class UserInfo {
    private final String userId;
    private final String nickname;
    private final String accessToken;

    public UserInfo(String userId, String nickname, String accessToken) {
        this.userId = userId;
        this.nickname = nickname;
        this.accessToken = accessToken;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
