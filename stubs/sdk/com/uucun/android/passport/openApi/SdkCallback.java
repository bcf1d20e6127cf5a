// Stand-in for the Uucun passport SDK, which is not available here.
package com.uucun.android.passport.openApi;

public abstract class SdkCallback {
    public abstract void onResult(boolean isExecute);
}
