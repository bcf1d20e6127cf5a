/*
 * Sets up the game side of a Robolectric test. The constructor writes manifest settings into the
 * shadowed package info that PhoneInfoUtil reads, points COMMONSDK_API_URL at a local
 * PlatformServer and builds an Activity. Each CommonSdkCallBack method queues an Event tagged with
 * its kind, and await or has read that queue while running the main Looper. request and
 * requestIfAny wait on the server for a post with a given ac value.
 */
package cn.draritro.commonsdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.server.PlatformServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.BooleanSupplier;

/**
 * The game's side of a test: the settings in the manifest, an Activity, the platform server
 * stand-in and a callback that records each result.
 */
public class GameHarness implements CommonSdkCallBack {
    /**
     * One recorded callback result. kind is the label added by the callback method that received
     * it, such as "pay" or "relogin".
     */
    public static class Event {
        public final String kind;
        public final String message;
        public final int code;

        Event(String kind, String message, int code) {
            this.kind = kind;
            this.message = message;
            this.code = code;
        }
    }

    /**
     * Static, so a single server lives for the whole test run. Each new harness clears it so
     * requests from earlier tests are not seen.
     */
    private static PlatformServer server;
    public final Activity activity;
    /**
     * A thread-safe queue, because callbacks can arrive from worker threads as well as from the
     * main thread.
     */
    private final LinkedBlockingQueue<Event> events = new LinkedBlockingQueue<Event>();

    /**
     * Sets the default settings, then the given key and value pairs (a null value removes one).
     */
    public GameHarness(Object... settings) throws IOException {
        if (server == null) {
            server = new PlatformServer();
        }
        server.clear();
        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        bundle.putString("COMMONSDK_API_URL", server.url());
        bundle.putString("COMMONSDK_APPID", "1001");
        bundle.putString("COMMONSDK_APPKEY", "appkey");
        // These are stored as ints, so PhoneInfoUtil reads them back as "77", "20" and "5".
        bundle.putInt("COMMONSDK_GAMEID", 77);
        bundle.putInt("COMMONSDK_CPID", 20);
        bundle.putInt("COMMONSDK_SERVERID", 5);
        // Settings come in key and value pairs. ("COMMONSDK_GAMEID", 99) removes the int 77 and
        // puts the string "99".
        for (int i = 0; i < settings.length; i += 2) {
            bundle.remove((String) settings[i]);
            if (settings[i + 1] != null) {
                bundle.putString((String) settings[i], String.valueOf(settings[i + 1]));
            }
        }
        // Replacing the metaData of the shadowed package info is what lets getMetaValue see these
        // settings.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData = bundle;
        // The Activity is built only after the settings are in place.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    public static PlatformServer.Request request(String ac) throws InterruptedException {
        return server.await(ac, 10000);
    }

    public static PlatformServer.Request requestIfAny(String ac) throws InterruptedException {
        // This is a short wait for checking that nothing was posted. The tests assert that it
        // returns null.
        return server.await(ac, 500);
    }

    public static CommonSdkChargeInfo charge(int amount) {
        CommonSdkChargeInfo info = new CommonSdkChargeInfo();
        info.setAmount(amount);
        info.setRate(10);
        info.setProductName("gems");
        info.setProductId("7");
        info.setOrderId("cp-order-1");
        info.setServerId("5");
        info.setCallBackInfo("cb");
        info.setRoleId("role-9");
        info.setRoleName("Hero");
        info.setDes("60 gems");
        return info;
    }

    public static CommonSdkExtendData role() {
        CommonSdkExtendData data = new CommonSdkExtendData();
        data.setRoleId("role-9");
        data.setRoleName("Hero");
        data.setRoleLevel("12");
        data.setServceId("5");
        data.setServceName("S5");
        data.setRoleCTime("1700000000");
        return data;
    }

    /**
     * The next result of this kind, running the main Looper while waiting; fails after 10 s.
     */
    public Event await(String kind) throws InterruptedException {
        // Polls every 10 ms. Removing the found event means a second await of the same kind waits
        // for a new result, while events of other kinds stay queued.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            Event event = find(kind);
            if (event != null) {
                events.remove(event);
                return event;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no " + kind + " result");
    }

    /** Whether a result of this kind has come and not been awaited yet. */
    public boolean has(String kind) {
        return find(kind) != null;
    }

    private Event find(String kind) {
        // Idling the main Looper first runs anything posted to it, so results delivered through
        // the main thread are in the queue before the scan.
        shadowOf(Looper.getMainLooper()).idle();
        for (Event event : events) {
            if (event.kind.equals(kind)) {
                return event;
            }
        }
        return null;
    }

    /** Waits up to 10 s for a stand-in to be reached from a worker thread. */
    public static void eventually(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        // The condition is checked before each 10 ms sleep, so a condition that is already true
        // returns at once.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("not reached");
            }
            Thread.sleep(10);
        }
    }

    /** Whether no live thread is running code of the given class. */
    public static boolean noThreadRuns(Class<?> task) {
        // A task class that still appears in any live thread's stack counts as running, so this
        // shows whether a started worker thread has finished.
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().equals(task.getName())) {
                    return false;
                }
            }
        }
        return true;
    }

    private void add(String kind, String message, int code) {
        // add is the single entry point for all six callback methods, which differ only in the
        // kind label.
        events.add(new Event(kind, message, code));
    }

    @Override
    public void initOnFinish(String message, int code) {
        add("init", message, code);
    }

    @Override
    public void loginOnFinish(String message, int code) {
        add("login", message, code);
    }

    @Override
    public void payOnFinish(String message, int code) {
        add("pay", message, code);
    }

    @Override
    public void logoutOnFinish(String message, int code) {
        add("logout", message, code);
    }

    @Override
    public void ReloginOnFinish(String message, int code) {
        add("relogin", message, code);
    }

    @Override
    public void exitViewOnFinish(String message, int code) {
        add("exit", message, code);
    }
}
