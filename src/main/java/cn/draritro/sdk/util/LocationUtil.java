package cn.draritro.sdk.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

public class LocationUtil {

	/**
	 * The last known location from the network provider, else from GPS; null when there is none or
	 * the permission is missing.
	 */
	public static Location getLocation(Context context) {
		// Only the fine permission is checked. With just coarse location granted, this returns
		// null.
		if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
				!= PackageManager.PERMISSION_GRANTED) {
			return null;
		}
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		// Asks only for the last known fix and requests no new one, so the result can be old.
		Location location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		if (location == null) {
			location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		}
		return location;
	}
}
