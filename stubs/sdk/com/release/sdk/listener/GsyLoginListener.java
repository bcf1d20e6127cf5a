// Stand-in for the Gsy SDK, which is not available here.
package com.release.sdk.listener;

public interface GsyLoginListener {
    void loginSuccess(String token);

    void loginFail(String desc);
}
