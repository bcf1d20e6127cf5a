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
	public String model = new StringBuffer().append(Build.BRAND).append(" ").append(Build.MODEL).toString();
	public String osVersion = Build.VERSION.RELEASE;

	public int densityDpi;
	public int screenWidth;
	public int screenHeight;

	public String channel;
	public String versionName;
	public int versionCode;

	public DeviceInfo(Context aphContext) {
		TelephonyManager tm = (TelephonyManager) aphContext.getSystemService(Context.TELEPHONY_SERVICE);
		imsi = tm.getSubscriberId();
		imei = tm.getDeviceId();
		operatorType = getOperatorType(aphContext);
		timestamp = (System.currentTimeMillis() / 1000) + "";

		LogUtil.log("imsi --> " + imsi);

		WindowManager wm = (WindowManager) aphContext.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		densityDpi = dm.densityDpi;
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;

		channel = AppUtil.getChannel(aphContext);

		PackageManager manager = aphContext.getPackageManager();
		try {
			PackageInfo info = manager.getPackageInfo(aphContext.getPackageName(), 0);
			versionName = info.versionName;
			versionCode = info.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.fillInStackTrace();
		}

		Location baseLocation = LocationUtil.getLocation(aphContext);
		if (baseLocation != null) {
			latitude = baseLocation.getLatitude();
			longitude = baseLocation.getLongitude();
		}
	}

	/**
	 * 获取运营商 1移动 2联通 3电信 4其它
	 */
	public static String getOperatorType(Context aphContext) {
		String operater = "4";
		try {
			TelephonyManager tm = (TelephonyManager) aphContext.getSystemService(Context.TELEPHONY_SERVICE);
			String imsi = tm.getSimOperator();

			if (imsi.length() > 0) {
				if (imsi.equals("46000") || imsi.equals("46002")) {
					// 中国移动
					operater = "1";
				} else if (imsi.equals("46001")) {
					// 中国联通
					operater = "2";
				} else if (imsi.equals("46003")) {
					// 中国电信
					operater = "3";
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return operater;
	}

}
