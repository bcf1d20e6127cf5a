// Stand-in for the Uucun pay SDK, which is not available here.
package com.blocks.thirdpay;

public interface FeeCallBack {
    void onStart();

    void onOrderSuccess();

    void onOrderError(int errorCode, String desc);

    void onEnd();
}
