// Stand-in for the Uucun pay SDK, a billing service that is not available here. Pay answers
// unpaid unless a test calls setPaid; what it was sent stays in static fields.
package com.blocks.thirdpay;

import android.content.Context;

public class AppConnect {
    public static String activation;
    public static String payOrderId;
    public static String payTime;
    private static boolean paid;
    private static final AppConnect INSTANCE = new AppConnect();

    public static void setPaid(boolean paid) {
        AppConnect.paid = paid;
    }

    public static AppConnect getInstance(Context context) {
        return INSTANCE;
    }

    public void sendActivation(String appNameId) {
        activation = appNameId;
    }

    public void pay(String appOrderId, String appNameId, String vCode, String price, String notifyUrl,
                    String extra, int productId, String productName, String gameName, int count,
                    String imei, String time, String reserved, FeeCallBack callBack, String passId,
                    String userId) {
        payOrderId = appOrderId;
        payTime = time;
        callBack.onStart();
        if (paid) {
            callBack.onOrderSuccess();
        } else {
            callBack.onOrderError(-1, "unpaid");
        }
        callBack.onEnd();
    }
}
