// Stand-in for the Gsy SDK, which is not available here.
package com.release.sdk.listener;

public interface GSYAlipayResultListener {
    void getResult(String code, boolean success);
}
