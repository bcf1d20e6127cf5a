/*
 * Reads device, SIM, screen, app-version and location data once, in the constructor, into public
 * fields that can be serialized. getOperatorType maps the SIM operator code to a category string
 * from "1" to "4".
 */
package cn.draritro.sdk.entry;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import cn.draritro.sdk.util.AppUtil;
import cn.draritro.sdk.util.LocationUtil;
import cn.draritro.sdk.util.LogUtil;

import java.io.Serializable;

public class DeviceInfo implements Serializable {

	public double latitude = 0;
	public double longitude = 0;
	public String imei, imsi;
	public String operatorType;
	public String timestamp;
	public String extra;
	/**
	 * model and osVersion come from static Build fields, so they are already set before the
	 * constructor body runs.
	 */
	public String model = new StringBuffer().append(Build.BRAND).append(" ").append(Build.MODEL).toString();
	public String osVersion = Build.VERSION.RELEASE;

	public int densityDpi;
	public int screenWidth;
	public int screenHeight;

	public String channel;
	public String versionName;
	public int versionCode;

	public DeviceInfo(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		imsi = tm.getSubscriberId();
		imei = tm.getDeviceId();
		operatorType = getOperatorType(context);
		// Whole seconds as text; for example, 12345678 ms becomes "12345".
		timestamp = (System.currentTimeMillis() / 1000) + "";

		LogUtil.log("imsi --> " + imsi);

		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		densityDpi = dm.densityDpi;
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;

		channel = AppUtil.getChannel(context);

		PackageManager manager = context.getPackageManager();
		// If the package lookup fails, versionName stays null and versionCode stays 0.
		try {
			PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
			versionName = info.versionName;
			versionCode = info.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.fillInStackTrace();
		}

		Location baseLocation = LocationUtil.getLocation(context);
		// Without a location, latitude and longitude keep their 0 defaults.
		if (baseLocation != null) {
			latitude = baseLocation.getLatitude();
			longitude = baseLocation.getLongitude();
		}
	}

	/**
	 * 获取运营商 1移动 2联通 3电信 4其它
	 */
	public static String getOperatorType(Context context) {
		// Stays "4" for an empty operator string, for a code not matched below, or for any
		// exception thrown while querying the telephony service.
		String operator = "4";
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			String simOperator = tm.getSimOperator();

			if (simOperator.length() > 0) {
				// Exact string match: both "46000" and "46002" give "1", while any other code,
				// such as "46007", falls through to "4".
				if (simOperator.equals("46000") || simOperator.equals("46002")) {
					// 中国移动
					operator = "1";
				} else if (simOperator.equals("46001")) {
					// 中国联通
					operator = "2";
				} else if (simOperator.equals("46003")) {
					// 中国电信
					operator = "3";
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return operator;
	}

}
