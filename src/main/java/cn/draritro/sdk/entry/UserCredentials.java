/*
 * Holds a user name, password and token, and writes the name and password as a small JSON object.
 */
package cn.draritro.sdk.entry;

import org.json.JSONObject;

public class UserCredentials {

	private String userName;  //用户名
	private String userPassword;  //用户密码
	private String token;  //用户token
	
	public UserCredentials(){}
	public UserCredentials(String userName, String userPassword) {
		super();
		this.userName = userName;
		this.userPassword = userPassword;
	}
	
	public String getUserName() {
		return userName;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public String getUserPassword() {
		return userPassword;
	}
	
	/**
	 * token is left out. String.valueOf turns a null field into the text "null", and
	 * JSONObject.quote adds quotes and escapes, so a"b is written as "a\"b".
	 */
	public String toJson() {
		StringBuffer sb = new StringBuffer();
		sb.append("{");
		sb.append("\"userName\":")
		.append(JSONObject.quote(String.valueOf(userName))).append(",")
		.append("\"userPassword\":")
		.append(JSONObject.quote(String.valueOf(userPassword)));
		sb.append("}");
		return sb.toString();
	}
}
