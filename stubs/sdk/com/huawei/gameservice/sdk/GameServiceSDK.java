// Stand-in for the Huawei game service SDK, a sign-in and billing service that is not available
// here. It signs in the account a test set, answers pay unpaid unless a test calls setPaid, and
// keeps what it was shown or sent in static fields.
package com.huawei.gameservice.sdk;

import android.app.Activity;

import com.huawei.gameservice.sdk.api.GameEventHandler;
import com.huawei.gameservice.sdk.api.PayResult;
import com.huawei.gameservice.sdk.api.Result;
import com.huawei.gameservice.sdk.api.UserResult;

import java.util.HashMap;
import java.util.Map;

public class GameServiceSDK {
    /** The account that signs in; null makes login fail. */
    public static UserResult account;
    public static String appId;
    public static String cpId;
    public static boolean floatWindowShown;
    public static Map<String, Object> payRequest;
    public static HashMap<String, String> playerInfo;
    private static boolean paid;

    public static void setPaid(boolean paid) {
        GameServiceSDK.paid = paid;
    }

    private static Result result(int code) {
        Result result = new Result();
        result.rtnCode = code;
        return result;
    }

    public static void init(Activity activity, String appId, String cpId, String provider, GameEventHandler handler) {
        GameServiceSDK.appId = appId;
        GameServiceSDK.cpId = cpId;
        handler.onResult(result(handler.getGameSign(appId, cpId, String.valueOf(System.currentTimeMillis())) == null ? -1 : 0));
    }

    public static void login(Activity activity, GameEventHandler handler, int authType) {
        if (account == null) {
            handler.onResult(result(-1));
            return;
        }
        UserResult player = new UserResult();
        player.playerId = account.playerId;
        player.displayName = account.displayName;
        handler.onResult(player);
        UserResult auth = new UserResult();
        auth.playerId = account.playerId;
        auth.isAuth = 1;
        auth.ts = String.valueOf(System.currentTimeMillis());
        auth.gameAuthSign = handler.getGameSign(appId, cpId, auth.ts);
        handler.onResult(auth);
    }

    public static void checkUpdate(Activity activity, GameEventHandler handler) {
        handler.onResult(result(0));
    }

    public static void showFloatWindow(Activity activity) {
        floatWindowShown = true;
    }

    public static void hideFloatWindow(Activity activity) {
        floatWindowShown = false;
    }

    public static void addPlayerInfo(Activity activity, HashMap<String, String> info, GameEventHandler handler) {
        playerInfo = info;
        handler.onResult(result(0));
    }

    public static void startPay(Activity activity, Map<String, Object> request, GameEventHandler handler) {
        payRequest = request;
        Map<String, String> answer = new HashMap<String, String>();
        answer.put("returnCode", paid ? "0" : "30000");
        handler.onResult(new PayResult(answer));
    }

    public static void destroy(Activity activity) {
        floatWindowShown = false;
    }
}
