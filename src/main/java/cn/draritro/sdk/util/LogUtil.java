/*
 * Writes every message to the Android debug log under the tag "sdk", with no debug switch.
 */
package cn.draritro.sdk.util;

import android.util.Log;

public class LogUtil {

	public static void log(String message) {
		Log.d("sdk", message);
	}
}
