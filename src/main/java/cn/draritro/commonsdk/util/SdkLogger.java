package cn.draritro.commonsdk.util;

import android.util.Log;

/**
 * Writes the library's log while debug is on.
 */
public class SdkLogger {
    /**
     * Global. Any channel's setDebugMode changes logging for the whole library.
     */
    public static boolean debug = false;

    public static void log(String message) {
        logWithTag(message, "commonsdk");
    }

    public static void logWithTag(String message, String tag) {
        if (debug) {
            Log.d(tag, message);
        }
    }
}
