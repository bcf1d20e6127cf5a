/*
 * Serializable holder of one account's login state in public fields. toString lists every field
 * except token.
 */
package cn.draritro.sdk.entry;

import java.io.Serializable;

public class Session implements Serializable {

	public int sessionId;
	public String userName;
	public String password;
	public String email;

	public String newPassword;

	public double money;
	public int autoLogin;
	public String token;
	public String timestamp;
	public String key;
	public String sign;
	public String mobile;

	public long lastLoginTime;// 最后一次登录时间

	/**
	 * The output order differs from the declaration order: newPassword and mobile come last.
	 */
	@Override
	public String toString() {
		return "Session [sessionId=" + sessionId + ", userName=" + userName
				+ ", password=" + password + ", email=" + email + ", money="
				+ money + ", autoLogin=" + autoLogin + ", timestamp="
				+ timestamp + ", key=" + key + ", sign=" + sign
				+ ", lastLoginTime=" + lastLoginTime + ", newPassword="
				+ newPassword + ", mobile=" + mobile + "]";
	}

}
