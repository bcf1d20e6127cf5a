/*
 * Tests for UucunSdk against SdkOpenApi for accounts and AppConnect for activation and payment.
 * The COMMONSDK_UUCUN setting "app-name-1,key-1" is split at the comma, and its first part is what
 * AppConnect is activated with. The float button callback that SdkOpenApi keeps lets a test act as
 * the player switching user or logging in after a failed login. UucunSdk keeps userId and
 * loginTime statically, so tests set them before relying on them.
 */
package cn.draritro.commonsdk.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.draritro.commonsdk.GameHarness;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;

import com.blocks.thirdpay.AppConnect;
import com.uucun.android.passport.openApi.SdkOpenApi;
import com.uucun.android.passport.openApi.UserInfo;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class UucunSdkTest {
    private GameHarness game;
    private final UucunSdk sdk = new UucunSdk();

    @Before
    public void setUp() throws Exception {
        SdkOpenApi.account = new UserInfo("uu-1", "Ann", "token-1");
        AppConnect.activation = null;
        game = new GameHarness("COMMONSDK_UUCUN", "app-name-1,key-1");
        sdk.init(game.activity, new CommonSdkInitInfo(), game);
    }

    /**
     * Logs in, requires code 0 and returns the reported user_id.
     */
    private String login() throws Exception {
        sdk.login(game.activity, new CommonSdkLoginInfo());
        GameHarness.Event event = game.await("login");
        assertEquals(0, event.code);
        return new JSONObject(event.message).getString("user_id");
    }

    @Test
    public void applicationInitStartsThePassport() {
        SdkOpenApi.sdkInitialised = false;
        UucunSdk.initSdk(RuntimeEnvironment.getApplication());
        assertTrue(SdkOpenApi.sdkInitialised);
    }

    @Test
    public void initNeedsTheUucunSetting() throws Exception {
        // A good setting reports 0 and activates AppConnect with the first comma-separated part; a
        // bare harness has no setting and reports -1.
        assertEquals(0, game.await("init").code);
        assertEquals("app-name-1", AppConnect.activation);
        game = new GameHarness();
        sdk.init(game.activity, new CommonSdkInitInfo(), game);
        assertEquals(-1, game.await("init").code);
    }

    @Test
    public void anotherUserOnTheFloatButtonLogsInAgain() throws Exception {
        assertEquals("uu-1", login());
        SdkOpenApi.account = new UserInfo("uu-2", "Bob", "token-2");
        // A different user on the float button gives a relogin event with code 1, followed by a
        // login for that user.
        SdkOpenApi.floatButtonCallback.onResult(true);
        assertEquals(1, game.await("relogin").code);
        GameHarness.Event event = game.await("login");
        assertEquals("uu-2", new JSONObject(event.message).getString("user_id"));
    }

    @Test
    public void aFloatButtonLoginAfterAFailedLoginIsReported() throws Exception {
        // Clearing the static userId and the account makes the first login fail with -1, after
        // which a float-button login is still reported.
        UucunSdk.userId = null;
        SdkOpenApi.account = null;
        sdk.login(game.activity, new CommonSdkLoginInfo());
        assertEquals(-1, game.await("login").code);
        SdkOpenApi.account = new UserInfo("uu-2", "Bob", "token-2");
        SdkOpenApi.openPassportSdk(game.activity, SdkOpenApi.floatButtonCallback);
        assertEquals("uu-2", new JSONObject(game.await("login").message).getString("user_id"));
    }

    @Test
    public void payTimeIsNowOnTheTwentyFourHourClock() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        try {
            Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            // The default zone is offset by (14 - UTC hour) hours, so the local clock reads hour
            // 14; a 12-hour pattern would print 02 and parse 12 hours off, failing the range
            // check.
            TimeZone.setDefault(new SimpleTimeZone((14 - utc.get(Calendar.HOUR_OF_DAY)) * 3600000, "T"));
            UucunSdk.loginTime = 0;
            // Truncated to whole seconds because the pay time is formatted without milliseconds.
            long before = System.currentTimeMillis() / 1000 * 1000;
            sdk.pay(game.activity, GameHarness.charge(600));
            long paid = new SimpleDateFormat("yyyyMMddHHmmss").parse(AppConnect.payTime).getTime();
            assertTrue(paid >= before && paid <= System.currentTimeMillis());
            assertEquals("cp-order-1", AppConnect.payOrderId);
        } finally {
            // The default zone is JVM-wide, so it is restored even when an assertion fails.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void roleReportReachesTheServer() throws Exception {
        login();
        sdk.submitExtendData(game.activity, GameHarness.role());
        // The role report carries the user id saved at login.
        assertEquals("uu-1", GameHarness.request("role_info").params.get("user_id"));
    }
}
