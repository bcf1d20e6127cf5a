/*
 * Sends a form to the platform server and returns the server's answer as text. submitRoleInfo,
 * submitOrder and createOrder each build an ordered form that starts with game_id, then hand it to
 * post. post encodes the form, adds the channel and the action to the COMMONSDK_API_URL setting,
 * and sends a blocking POST. Any failure comes back as "" and is never thrown, so callers must
 * treat "" as no answer. Because the network I/O blocks, calls must run off the Android main
 * thread, and ChannelController starts a new thread for each report.
 */
package cn.draritro.commonsdk.api;

import android.content.Context;

import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.draritro.commonsdk.util.SdkLogger;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Posts forms to the platform server at the COMMONSDK_API_URL setting and returns its answer, or ""
 * when the request fails.
 */
public class ApiProxy {
    private final Context context;

    private ApiProxy(Context context) {
        this.context = context;
    }

    /**
     * Builds a new proxy on every call and caches nothing, so the context is the only state an
     * instance holds.
     */
    public static ApiProxy getInstance(Context context) {
        return new ApiProxy(context);
    }

    public String submitRoleInfo(String userId, CommonSdkExtendData data, String onlineSeconds, String channel) {
        // LinkedHashMap keeps insertion order, so the body lists the fields in exactly the order
        // of the puts below.
        Map<String, String> form = new LinkedHashMap<String, String>();
        form.put("game_id", PhoneInfoUtil.getGameId(context));
        form.put("user_id", userId);
        form.put("role_id", data.getRoleId());
        form.put("role_name", data.getRoleName());
        form.put("role_level", data.getRoleLevel());
        // The servce getters feed server_id and server_name.
        form.put("server_id", data.getServceId());
        form.put("server_name", data.getServceName());
        form.put("role_ctime", data.getRoleCTime());
        // onlineSeconds is sent as the caller formats it.
        form.put("online_time", onlineSeconds);
        return post(channel, "role_info", form);
    }

    /**
     * amount is passed through as text unchanged. In the Gsy test, a 650 fen charge arrives here
     * as "6.5".
     */
    public String submitOrder(String channel, String channelOrderId, String orderId, String userId,
                              String serverId, String productName, String content, String amount) {
        Map<String, String> form = new LinkedHashMap<String, String>();
        form.put("game_id", PhoneInfoUtil.getGameId(context));
        form.put("channel_order_id", channelOrderId);
        form.put("order_id", orderId);
        form.put("user_id", userId);
        form.put("server_id", serverId);
        form.put("product_name", productName);
        form.put("content", content);
        form.put("amount", amount);
        return post(channel, "submit_order", form);
    }

    public String createOrder(CommonSdkChargeInfo info, String channel) {
        Map<String, String> form = new LinkedHashMap<String, String>();
        form.put("game_id", PhoneInfoUtil.getGameId(context));
        form.put("order_id", info.getOrderId());
        // The charge amount is in fen and is sent as integer text, so 650 becomes "650".
        form.put("amount", String.valueOf(info.getAmount()));
        form.put("product_id", info.getProductId());
        form.put("product_name", info.getProductName());
        form.put("server_id", info.getServerId());
        form.put("role_id", info.getRoleId());
        form.put("role_name", info.getRoleName());
        form.put("callback_info", info.getCallBackInfo());
        form.put("des", info.getDes());
        return post(channel, "create_order", form);
    }

    /**
     * Returns the response body decoded as UTF-8. A missing COMMONSDK_API_URL makes the URL start
     * with "null?", and URL then throws MalformedURLException. A null channel makes URLEncoder
     * throw. Both cases end in the catch and return "".
     */
    private String post(String channel, String action, Map<String, String> form) {
        HttpURLConnection connection = null;
        try {
            StringBuilder body = new StringBuilder();
            for (Map.Entry<String, String> entry : form.entrySet()) {
                // The separator goes before every pair except the first, so {a=1, b=2} becomes
                // "a=1&b=2".
                if (body.length() > 0) {
                    body.append('&');
                }
                body.append(entry.getKey()).append('=');
                // A null value is sent as the bare key with an empty value, for example
                // "role_name=".
                if (entry.getValue() != null) {
                    body.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                }
            }
            URL url = new URL(PhoneInfoUtil.getMetaValue(context, "COMMONSDK_API_URL")
                    + "?channel=" + URLEncoder.encode(channel, "UTF-8") + "&ac=" + action);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // Connecting and reading each have their own 10 s limit, given in milliseconds.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            // HttpURLConnection throws IOException here for an error status such as 404 or 500, so
            // those statuses also return "".
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // The loop copies the stream in 4096-byte chunks until read returns -1 at end of
            // stream.
            for (int n; (n = in.read(buffer)) != -1; ) {
                answer.write(buffer, 0, n);
            }
            in.close();
            return answer.toString("UTF-8");
        } catch (Exception e) {
            // The failure is logged only while SdkLogger.debug is on, so with debug off a failed
            // request leaves no trace.
            SdkLogger.log(action + " failed: " + e);
            return "";
        } finally {
            // connection is still null when the failure happens before openConnection.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
