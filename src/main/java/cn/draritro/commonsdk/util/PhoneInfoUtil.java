/*
 * Reads settings from the meta-data bundle of the app's own manifest entry and returns them as
 * text, as comma lists or as ints. Channel and server code get their ids, keys and the server URL
 * this way. A value stored as a number comes back as text, so an int 77 reads as "77".
 */
package cn.draritro.commonsdk.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads the game's settings from the meta-data of its AndroidManifest.xml.
 */
public class PhoneInfoUtil {
    /**
     * ChannelController.login sets this to true on every login.
     */
    public static boolean isFirst = false;

    /**
     * The setting as text, or null when it is absent.
     */
    public static String getMetaValue(Context context, String key) {
        try {
            // GET_META_DATA is required here. Without it metaData is null and every key reads as
            // absent.
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (metaData == null || metaData.get(key) == null) {
                return null;
            }
            // String.valueOf lets int and boolean settings be read as text too.
            return String.valueOf(metaData.get(key));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private static String[] getList(Context context, String key) {
        String value = getMetaValue(context, key);
        // The value is split on commas, so "a,b,c" gives three entries. String.split drops
        // trailing empty entries, so "a,b," gives two.
        return value == null ? null : value.split(",");
    }

    private static int getInt(Context context, String key) {
        try {
            // An absent setting reaches parseInt as null, which throws NumberFormatException just
            // like non-numeric text does, so both cases read as 0.
            return Integer.parseInt(getMetaValue(context, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String getAppId(Context context) {
        return getMetaValue(context, "COMMONSDK_APPID");
    }

    public static String getAppkey(Context context) {
        return getMetaValue(context, "COMMONSDK_APPKEY");
    }

    public static String getGameId(Context context) {
        return getMetaValue(context, "COMMONSDK_GAMEID");
    }

    /**
     * Reads the same key as getCPID, but as text instead of an int.
     */
    public static String getCPIDByString(Context context) {
        return getMetaValue(context, "COMMONSDK_CPID");
    }

    public static int getCPID(Context context) {
        return getInt(context, "COMMONSDK_CPID");
    }

    public static int getServiceID(Context context) {
        return getInt(context, "COMMONSDK_SERVERID");
    }

    /**
     * appId, cpId, payPrivateKey and gamePrivateKey.
     */
    public static String[] getHuaWeiData(Context context) {
        return getList(context, "COMMONSDK_HUAWEI");
    }

    /**
     * UC's game id and server id.
     */
    public static String[] getKeyIdUC(Context context) {
        return getList(context, "COMMONSDK_UC");
    }

    /**
     * Uucun's app name id and key.
     */
    public static String[] getUUCunKey(Context context) {
        return getList(context, "COMMONSDK_UUCUN");
    }

    public static String getGameName(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    /**
     * Left-pads the text with '0' to the given length; longer text stays as it is.
     */
    public static String autoCompletion(String text, int length) {
        StringBuilder builder = new StringBuilder();
        // The loop adds one '0' for each missing character, so "42" padded to 5 becomes "00042".
        for (int i = text.length(); i < length; i++) {
            builder.append('0');
        }
        return builder.append(text).toString();
    }
}
