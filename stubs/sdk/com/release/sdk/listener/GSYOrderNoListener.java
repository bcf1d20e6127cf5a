// Stand-in for the Gsy SDK, which is not available here.
package com.release.sdk.listener;

public interface GSYOrderNoListener {
    void getOrderNo(String orderNo, int code);
}
