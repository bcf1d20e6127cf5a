package cn.draritro.commonsdk.api;

/**
 * Implemented by the game; each result arrives as a message and a code, 0 meaning success.
 */
public interface CommonSdkCallBack {
    /**
     * Any code other than 0 is a failure. An unpaid Gsy order gives -2.
     */
    void initOnFinish(String message, int code);

    void loginOnFinish(String message, int code);

    void payOnFinish(String message, int code);

    void logoutOnFinish(String message, int code);

    /**
     * Reached after switchAccount's logout on the Gsy channel.
     */
    void ReloginOnFinish(String message, int code);

    void exitViewOnFinish(String message, int code);
}
