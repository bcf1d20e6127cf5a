/*
 * Gives the sdk package access to the COMMONSDK_CHANNEL manifest setting through PhoneInfoUtil.
 */
package cn.draritro.sdk.util;

import android.content.Context;

import cn.draritro.commonsdk.util.PhoneInfoUtil;

public class AppUtil {

	/**
	 * The COMMONSDK_CHANNEL setting, or null.
	 */
	public static String getChannel(Context context) {
		return PhoneInfoUtil.getMetaValue(context, "COMMONSDK_CHANNEL");
	}
}
