// Stand-in for the Gsy SDK, which is not available here.
package com.release.sdk.listener;

public interface GSYLoginOutListener {
    void loginOutSuccess(String desc);

    void loginOutFail(String desc);
}
