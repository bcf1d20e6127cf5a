// Stand-in for the platform server that ApiProxy posts to: a JDK HttpServer on a free loopback
// port that records each request for tests to read and answers as the real one does, order ids
// from a counter.
package cn.draritro.commonsdk.server;

import cn.draritro.sdk.util.SignUtil;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PlatformServer {
    /** One request: the query's channel and ac, and the posted form. */
    public static class Request {
        public final String channel;
        public final String ac;
        public final Map<String, String> params;

        Request(Map<String, String> query, Map<String, String> params) {
            this.channel = query.get("channel");
            this.ac = query.get("ac");
            this.params = params;
        }
    }

    private final HttpServer server;
    private final List<Request> requests = new ArrayList<Request>();
    private int orders;

    public PlatformServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The address a game sets as COMMONSDK_API_URL. */
    public String url() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":"
                + server.getAddress().getPort() + "/platform_api/";
    }

    public synchronized void clear() {
        requests.clear();
    }

    /** Takes the oldest request with this ac, waiting up to the given time; null when none came. */
    public synchronized Request await(String ac, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            for (Iterator<Request> it = requests.iterator(); it.hasNext(); ) {
                Request request = it.next();
                if (ac.equals(request.ac)) {
                    it.remove();
                    return request;
                }
            }
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                return null;
            }
            wait(left);
        }
    }

    private static Map<String, String> parse(String text) throws IOException {
        Map<String, String> values = new HashMap<String, String>();
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                values.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }
        return values;
    }

    private void handle(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            body.write(buffer, 0, n);
        }
        Request request = new Request(parse(exchange.getRequestURI().getRawQuery()),
                parse(body.toString("UTF-8")));
        JSONObject answer = new JSONObject();
        try {
            answer.put("state", true);
            answer.put("msg", "ok");
            synchronized (this) {
                if ("create_order".equals(request.ac)) {
                    String orderId = String.valueOf(++orders);
                    answer.put("order_id", orderId);
                    if ("vivo".equals(request.channel)) {
                        int amount = Integer.parseInt(request.params.get("amount"));
                        answer.put("vivoOrder", "vivo" + orderId);
                        answer.put("vivoSignature", SignUtil.sign(orderId + "&" + amount));
                        answer.put("orderAmount", amount / 100.0);
                    }
                }
                requests.add(request);
                notifyAll();
            }
        } catch (Exception e) {
            throw new IOException(e);
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
