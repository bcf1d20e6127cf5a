/*
 * Parses the game configuration response into one flat GameConfig. On code 0 it reads the optional
 * pay_mod block under data, then the config object: service contacts, money settings, notice text
 * and banners. On any other code it only fills message. Reads happen in order, so a JSONException
 * stops parsing and returns the object with the fields already set, while other exceptions return
 * null. Null or empty input returns null.
 */
package cn.draritro.sdk.entry;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameConfig {
	public int code;
	public String message;
	public String game;
	public String gonglue;
	public String bbs;
	public String libao;
	public String receiveLibao;
	public String myLibao;
	public String xsk;
	public String receiveXsk;
	public int useSft;
	public String remark;
	/**
	 * ServiceContact entries built from config.service.info.
	 */
	public List serviceList;
	public String prompt;
	/**
	 * The money list array kept as raw JSON text, not parsed.
	 */
	public String moneyList;
	public String noticeType;
	public String noticeTitle;
	public String noticeContent;
	public List bannerList;
	public PayModUpdate payMod;

	public static GameConfig parseConfig(String json) {
		if (!TextUtils.isEmpty(json)) {
			GameConfig gameConfig = null;

			try {
				JSONObject obj = new JSONObject(json);
				gameConfig = new GameConfig();
				gameConfig.code = obj.getInt("code");

				if (0 == gameConfig.code) {
					// obj now points at data.config. pay_mod sits beside config under data, so it
					// is read by parsing the full json again for each key.
					obj = obj.getJSONObject("data").getJSONObject("config");
					// pay_mod is optional. When it is present, state is required, and the other
					// five keys are read only when state is true. A disabled block leaves version
					// at 0 and the strings null.
					if (new JSONObject(json).getJSONObject("data").has(
							"pay_mod")) {
						gameConfig.payMod = new PayModUpdate();
						gameConfig.payMod.enabled = new JSONObject(json)
								.getJSONObject("data")
								.getJSONObject("pay_mod").getBoolean("state");
						if (gameConfig.payMod.enabled) {
							gameConfig.payMod.version = new JSONObject(json)
									.getJSONObject("data")
									.getJSONObject("pay_mod").getInt("version");
							gameConfig.payMod.updateUrl = new JSONObject(json)
									.getJSONObject("data")
									.getJSONObject("pay_mod")
									.getString("update_url");
							gameConfig.payMod.content = new JSONObject(json)
									.getJSONObject("data")
									.getJSONObject("pay_mod")
									.getString("content");
							gameConfig.payMod.versionName = new JSONObject(json)
									.getJSONObject("data")
									.getJSONObject("pay_mod")
									.getString("version_name");
							gameConfig.payMod.fileName = new JSONObject(json)
									.getJSONObject("data")
									.getJSONObject("pay_mod")
									.getString("file_name");
						}
					}

					// Every key from here on is required. payMod is filled first, so a missing key
					// here still returns an object that has payMod set.
					gameConfig.game = obj.getString("game");
					gameConfig.remark = obj.getJSONObject("service").getString(
							"remark");
					gameConfig.bbs = obj.getString("bbs");
					gameConfig.gonglue = obj.getString("gonglue");
					gameConfig.libao = obj.getString("libao");
					gameConfig.useSft = obj.getInt("use_sft");
					gameConfig.myLibao = obj.getString("mylibao");
					gameConfig.xsk = obj.getString("xsk");
					gameConfig.receiveXsk = obj.getString("receivexsk");
					gameConfig.receiveLibao = obj.getString("receivelibao");

					JSONArray array = obj.getJSONObject("service").getJSONArray(
							"info");
					// Each info entry must have name and number. An empty info array gives an
					// empty list, not null.
					gameConfig.serviceList = new ArrayList();
					for (int i = 0; i < array.length(); i++) {
						ServiceContact contact = new ServiceContact();
						contact.name = array.getJSONObject(i).getString("name");
						contact.number = array.getJSONObject(i).getString(
								"number");
						gameConfig.serviceList.add(contact);
					}

					gameConfig.prompt = obj.getJSONObject("money").getString(
							"prompt");
					gameConfig.moneyList = obj.getJSONObject("money")
							.getJSONArray("list").toString();

					gameConfig.noticeType = obj.getJSONObject("notice")
							.getString("type");
					gameConfig.noticeTitle = obj.getJSONObject("notice")
							.getString("title");
					gameConfig.noticeContent = obj.getJSONObject("notice")
							.getString("content");

					array = obj.getJSONArray("list");
					gameConfig.bannerList = new ArrayList();
					for (int i = 0; i < array.length(); i++) {
						BannerItem banner = new BannerItem();
						banner.name = array.getJSONObject(i).getString("name");
						banner.imageUrl = array.getJSONObject(i).getString(
								"img");
						banner.imageUrl2 = array.getJSONObject(i).getString(
								"img2");
						banner.url = array.getJSONObject(i).getString("gourl");
						banner.view = array.getJSONObject(i).getString("view");
						gameConfig.bannerList.add(banner);
					}
				} else {
					// 失败的情况下取msg
					try {
						gameConfig.message = new JSONObject(json).getJSONObject(
								"data").getString("message");
					} catch (Exception e) {
						gameConfig.message = "游戏缺少配置信息，请联系示例游戏运营配置！~";
					}
				}
			} catch (JSONException e) {
				// 返回已解析的部分
				e.printStackTrace();
			} catch (Exception e) {
				// Unlike the JSONException case, any other exception discards the partial object
				// and returns null.
				gameConfig = null;
			}
			return gameConfig;
		} else {
			return null;
		}

	}
}
