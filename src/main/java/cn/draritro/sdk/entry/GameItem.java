/*
 * Parses a game list response into a List of GameItem, one for each element of data.list.
 */
package cn.draritro.sdk.entry;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameItem {
	public String id;
	public String name;
	public String url;
	public String icon;
	public String star;
	public String type;
	public String size;

	public static List parseList(String json) {
		// Stays null for a non-zero code or malformed JSON. So null means failure, while an empty
		// list means success with no games.
		List result = null;
		try {
			JSONObject jObject = new JSONObject(json);
			int code = jObject.getInt("code");
			if (0 == code) {
				JSONArray array = jObject.getJSONObject("data")
						.getJSONArray("list");
				List games = new ArrayList();
				for (int i = 0; i < array.length(); i++) {
					GameItem game = new GameItem();
					game.id = array.getJSONObject(i).getString("id");
					game.name = array.getJSONObject(i).getString("name");
					game.icon = array.getJSONObject(i).getString("icon");
					game.url = array.getJSONObject(i).getString("gourl");
					game.star = array.getJSONObject(i).getString("star");
					game.type = array.getJSONObject(i).getString("type");
					game.size = array.getJSONObject(i).getString("size");
					games.add(game);
				}
				// Assigned only after the loop finishes, so a missing key in any element discards
				// every item already built.
				result = games;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}
}
