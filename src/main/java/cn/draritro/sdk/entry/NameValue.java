/*
 * Plain key and value pair with public fields and no behavior.
 */
package cn.draritro.sdk.entry;

public class NameValue {
	public String key;
	public String value;
}
