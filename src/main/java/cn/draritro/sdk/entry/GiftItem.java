/*
 * Parses gift entries from one of two JSON shapes, chosen by source, into a list of GiftItem.
 */
package cn.draritro.sdk.entry;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GiftItem {
	public String cardInfo;
	public String name;
	public String endTime;

	// {"isview":1,"libao":[{"id":"7","name":"555","end_time":"1399564800"}]}

	public static ArrayList parseGifts(String json,
			int source) {
		// Never null. If a JSONException occurs, the items added before it are kept in the
		// returned list.
		ArrayList result = new ArrayList();
		try {
			// source 0 expects an object with isview and libao. Any other value expects a bare
			// array whose entries have card_info, name and time.
			if (source == 0) {
				JSONObject jObject = new JSONObject(json);
				int isView = jObject.getInt("isview");
				// Entries are read only when isview is 0. The sample above has isview 1, so it
				// yields an empty list.
				if (isView == 0) {
					JSONArray array = jObject.getJSONArray("libao");
					for (int i = 0; i < array.length(); i++) {
						GiftItem gift = new GiftItem();
						gift.cardInfo = array.getJSONObject(i)
								.getString("id");
						gift.name = array.getJSONObject(i).getString("name");
						gift.endTime = array.getJSONObject(i).getString(
								"end_time");
						result.add(gift);
					}
				}
			} else {
				JSONArray array = new JSONArray(json);
				for (int i = 0; i < array.length(); i++) {
					GiftItem gift = new GiftItem();
					gift.cardInfo = array.getJSONObject(i).getString(
							"card_info");
					gift.name = array.getJSONObject(i).getString("name");
					gift.endTime = array.getJSONObject(i).getString("time");
					result.add(gift);
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

}
