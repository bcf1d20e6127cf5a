// Stand-in for the Uucun pay SDK, which is not available here.
package com.loft.thirdsdk.action;

import android.app.Activity;

public class UUCUNAction {
    public static String appNameId;

    public static void initAction(Activity activity, String appNameId, String key) {
        UUCUNAction.appNameId = appNameId;
    }
}
