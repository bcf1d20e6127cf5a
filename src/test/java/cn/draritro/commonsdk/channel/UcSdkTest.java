/*
 * Tests for UcSdk against the UCGameSdk class, whose static account, payment, role call and dialog
 * choice stand in for what the player does. Each test resets those fields and UcSdk's float
 * position, then builds a harness whose COMMONSDK_UC setting is "300,4". Init places the float
 * button from the init info's location and fails without that setting or with a cp id of 0. After
 * login, a logout coming from UC is passed on as a relogin event, while switchAccount does not
 * produce one.
 */
package cn.draritro.commonsdk.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.draritro.commonsdk.GameHarness;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.server.PlatformServer;

import cn.uc.gamesdk.UCGameSdk;
import cn.uc.gamesdk.open.PaymentInfo;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UcSdkTest {
    private GameHarness game;
    private final UcSdk sdk = new UcSdk();

    @Before
    public void setUp() throws Exception {
        // The float position is static in UcSdk, so it is zeroed here so each init starts from the
        // same place.
        UcSdk.floatX = 0;
        UcSdk.floatY = 0;
        UCGameSdk.initialised = false;
        UCGameSdk.account = "sid-1";
        UCGameSdk.exitChoice = false;
        UCGameSdk.floatButtonShown = false;
        UCGameSdk.setPaid(false);
        game = new GameHarness("COMMONSDK_UC", "300,4");
    }

    /**
     * Inits with the given location, the only init input these tests vary.
     */
    private void init(int location) throws Exception {
        CommonSdkInitInfo info = new CommonSdkInitInfo();
        info.setLocation(location);
        sdk.init(game.activity, info, game);
    }

    @Test
    public void initPlacesTheFloatButtonOrFails() throws Exception {
        // Location 5 puts the float button at (100, 100) and reports 0.
        init(5);
        assertEquals(0, game.await("init").code);
        assertTrue(UCGameSdk.floatButtonShown);
        assertEquals(100, UCGameSdk.floatX);
        assertEquals(100, UCGameSdk.floatY);

        // A null UC setting, or a COMMONSDK_CPID of 0, makes init report -1.
        game = new GameHarness("COMMONSDK_UC", null);
        init(1);
        assertEquals(-1, game.await("init").code);
        game = new GameHarness("COMMONSDK_UC", "300,4", "COMMONSDK_CPID", 0);
        init(1);
        assertEquals(-1, game.await("init").code);
    }

    @Test
    public void loginCodes() throws Exception {
        // A login after a failed init reports -1 without reaching the account.
        GameHarness failed = new GameHarness("COMMONSDK_UC", null);
        sdk.init(failed.activity, new CommonSdkInitInfo(), failed);
        sdk.login(failed.activity, new CommonSdkLoginInfo());
        assertEquals(-1, failed.await("login").code);

        game = new GameHarness("COMMONSDK_UC", "300,4");
        init(1);
        sdk.login(game.activity, new CommonSdkLoginInfo());
        GameHarness.Event event = game.await("login");
        assertEquals(0, event.code);
        JSONObject session = new JSONObject(event.message).getJSONObject("session_data");
        assertEquals("sid-1", session.getString("sid"));
        // cpId is written into the session as a number, 20 here, not as text.
        assertEquals(20, session.getInt("cpId"));

        UCGameSdk.account = null;
        sdk.login(game.activity, new CommonSdkLoginInfo());
        // With no account UC returns nothing, and login reports code 2 rather than -1.
        assertEquals(2, game.await("login").code);
    }

    @Test
    public void logoutFromUcAfterLoginIsARelogin() throws Exception {
        init(1);
        // A UC logout before any login gives no relogin event; after a login the same logout gives
        // relogin with code 0.
        UCGameSdk.defaultSdk().logout();
        assertFalse(game.has("relogin"));
        sdk.login(game.activity, new CommonSdkLoginInfo());
        assertEquals(0, game.await("login").code);
        UCGameSdk.defaultSdk().logout();
        assertEquals(0, game.await("relogin").code);

        sdk.login(game.activity, new CommonSdkLoginInfo());
        game.await("login");
        // switchAccount reports a new login with code 0 and no relogin, though it passes through a
        // logout.
        sdk.switchAccount(game.activity, new CommonSdkLoginInfo());
        assertEquals(0, game.await("login").code);
        assertFalse(game.has("relogin"));
    }

    @Test
    public void payHandsUcYuanRoleAndOrder() throws Exception {
        init(1);
        CommonSdkChargeInfo charge = GameHarness.charge(650);
        sdk.pay(game.activity, charge);
        assertEquals(-2, game.await("pay").code);
        PaymentInfo payment = UCGameSdk.payment;
        // 650 is handed to UC as 6.5 yuan, a float, together with role-9 and the cp order id.
        assertEquals(6.5f, payment.getAmount(), 0f);
        assertEquals("role-9", payment.getRoleId());
        assertEquals("cp-order-1", payment.getTransactionNumCP());
        UCGameSdk.setPaid(true);
        sdk.pay(game.activity, charge);
        assertEquals(0, game.await("pay").code);
        assertEquals(6.5f, UCGameSdk.payment.getAmount(), 0f);
        // pay converts into UC's PaymentInfo only, leaving the charge's own amount at 650.
        assertEquals(650, charge.getAmount());
    }

    @Test
    public void roleReportReachesServerAndUc() throws Exception {
        init(1);
        sdk.submitExtendData(game.activity, GameHarness.role());
        // The role goes to UC through loginGameRole, with its creation time as a long, and to the
        // server as role_info for channel uc.
        assertEquals("loginGameRole", UCGameSdk.roleCall);
        assertEquals(1700000000L, UCGameSdk.roleData.getLong("roleCTime"));
        PlatformServer.Request request = GameHarness.request("role_info");
        assertEquals("uc", request.channel);
        assertEquals("role-9", request.params.get("role_id"));
    }

    @Test
    public void exitDialogReportsThePlayersChoice() throws Exception {
        init(1);
        // isExitSupported returns true and shows UC's exit dialog; declining reports -1 and
        // accepting (exitChoice true) reports 0.
        assertTrue(sdk.isExitSupported(game.activity));
        assertEquals(-1, game.await("exit").code);
        UCGameSdk.exitChoice = true;
        sdk.isExitSupported(game.activity);
        assertEquals(0, game.await("exit").code);
    }

    @Test
    public void realNameCallLogsOut() throws Exception {
        init(1);
        // isRealNameSupported returns true and ends in a logout event with code 0.
        assertTrue(sdk.isRealNameSupported(game.activity));
        assertEquals(0, game.await("logout").code);
    }
}
