/*
 * Plain holder for one banner entry, filled by GameConfig.parseConfig from config.list.
 */
package cn.draritro.sdk.entry;

public class BannerItem {
	public String name;
	public String imageUrl;
	public String imageUrl2;
	public String url;
	public String view;
}
