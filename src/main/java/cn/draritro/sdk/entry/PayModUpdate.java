package cn.draritro.sdk.entry;

/**
 * Filled from data.pay_mod. Fields other than enabled are set only when state is true.
 */
public class PayModUpdate {
	public int version;// 版本号, 服务器下发的
	public String content;
	public String updateUrl;
	public String versionName;// 版本名称, 服务器下发的
	public String fileName;
	public boolean enabled;// 是否启用
}
