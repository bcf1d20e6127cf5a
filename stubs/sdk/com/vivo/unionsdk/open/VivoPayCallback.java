// Stand-in for the vivo union SDK, which is not available here.
package com.vivo.unionsdk.open;

public interface VivoPayCallback {
    void onVivoPayResult(String respCode, boolean isSuccess, String msg);
}
