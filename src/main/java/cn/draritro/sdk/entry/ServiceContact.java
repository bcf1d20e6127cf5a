/*
 * One service contact entry, filled by GameConfig.parseConfig from service.info.
 */
package cn.draritro.sdk.entry;

public class ServiceContact {
	public String name;
	public String number;
}
