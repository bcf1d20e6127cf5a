// Stand-in for the Niu SDK, which is not available here.
package com.niuwan.gamesdk.sdkinterface;

public interface ILoginCallbackListener {
    void onNiuLoginSuccess();

    void onNiuLoginFail(int code);
}
