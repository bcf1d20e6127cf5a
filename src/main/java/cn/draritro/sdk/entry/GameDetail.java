/*
 * Parses a game detail response into one GameDetail from data.info, but only when the top-level
 * code is 0.
 */
package cn.draritro.sdk.entry;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameDetail {
	public String name;
	public String icon;
	public String intro;
	public String content;
	public String version;
	public String size;
	public String type;
	public String platform;
	public String url;
	public List images;

	public static GameDetail parseDetail(String json) {
		try {

			JSONObject jObject = new JSONObject(json);
			int code = jObject.getInt("code");

			// A non-zero code, malformed JSON or any missing key below all return null. No
			// partially filled detail is returned.
			if (0 == code) {
				jObject = jObject.getJSONObject("data");
				jObject = jObject.getJSONObject("info");

				GameDetail detail = new GameDetail();
				detail.name = jObject.getString("name");
				detail.icon = jObject.getString("icon");
				detail.content = jObject.getString("content");
				// The url field is read from the gourl key.
				detail.url = jObject.getString("gourl");
				detail.intro = jObject.getString("intro");
				detail.platform = jObject.getString("platform");
				detail.size = jObject.getString("size");
				detail.type = jObject.getString("type");
				detail.version = jObject.getString("version");

				JSONArray array = jObject.getJSONArray("images");

				detail.images = new ArrayList();
				for (int i = 0; i < array.length(); i++) {
					// Each image string is trimmed, so " a.png " becomes "a.png". An empty images
					// array gives an empty list.
					detail.images.add(array.getString(i).trim());
				}
				return detail;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

}
