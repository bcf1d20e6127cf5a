/*
 * Turns a JSON response string into a status, a message and, on success, an optional secret and
 * code. parse is the only place the fields are set, and it returns null when the JSON is malformed
 * or a required key is missing.
 */
package cn.draritro.sdk.entry;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiResult {
	/**
	 * Starts at 1, a non-zero value, so only a parsed top-level code of 0 reads as success.
	 */
	private int status = 1;
	private String message;
	private String secret;
	private String code;

	public static ApiResult parse(String result) {
		ApiResult apiResult = new ApiResult();
		try {
			JSONObject obj = new JSONObject(result);
			apiResult.status = obj.getInt("code");

			if (apiResult.status == 0) {
				JSONObject data = obj.getJSONObject("data");
				apiResult.message = data.getString("message");
				if (data.has("secret")) {
					apiResult.secret = data.getString("secret");
					// code is read only inside the secret branch, so a code without a secret is
					// ignored.
					if (data.has("code"))
						apiResult.code = data.getString("code");
				}
			} else {
				if (obj.has("message"))
					apiResult.message = obj.getString("message");
				else {
					JSONObject data = obj.getJSONObject("data");
					apiResult.message = data.getString("message");
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
			apiResult = null;
		}
		return apiResult;
	}

	public int getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}

	public String getSecret() {
		return secret;
	}
}
