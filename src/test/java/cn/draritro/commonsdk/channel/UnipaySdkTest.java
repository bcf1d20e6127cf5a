/*
 * Tests for UnipaySdk against UnipayAccountPlatform for accounts and Utils for payment, both reset
 * in setUp along with a fresh init. A login stores the UserInfo in sdk.userInfo; role reports need
 * it and logout clears it. createOrder asks the platform server for an order and left-pads its id
 * with zeros to 24 characters.
 */
package cn.draritro.commonsdk.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.draritro.commonsdk.GameHarness;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;

import com.unicom.dcLoader.Utils;
import com.unipay.account.UnipayAccountPlatform;
import com.unipay.account.UserInfo;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UnipaySdkTest {
    private GameHarness game;
    private final UnipaySdk sdk = new UnipaySdk();

    @Before
    public void setUp() throws Exception {
        // UserInfo takes the user id, name and access token, in that order, as the login
        // assertions show.
        UnipayAccountPlatform.account = new UserInfo("u-1", "Ann", "access-1");
        Utils.setPaid(false);
        Utils.sdkInitialised = false;
        game = new GameHarness();
        sdk.init(game.activity, new CommonSdkInitInfo(), game);
    }

    private void login() throws Exception {
        sdk.login(game.activity, new CommonSdkLoginInfo());
        assertEquals("u-1", new JSONObject(game.await("login").message).getString("user_id"));
    }

    @Test
    public void applicationInitLoadsTheLibraryAndThePaySdk() {
        // The static application init writes an "application init" line under log tag "xyf" and
        // initialises the pay SDK.
        UnipaySdk.init(RuntimeEnvironment.getApplication());
        assertTrue(ShadowLog.getLogsForTag("xyf").get(0).msg.contains("application init"));
        assertTrue(Utils.sdkInitialised);
    }

    @Test
    public void initNeedsTheKey() throws Exception {
        assertEquals(0, game.await("init").code);
        // With COMMONSDK_APPKEY null, init reports -1.
        game = new GameHarness("COMMONSDK_APPKEY", null);
        sdk.init(game.activity, new CommonSdkInitInfo(), game);
        assertEquals(-1, game.await("init").code);
    }

    @Test
    public void loginSendsTheToken() throws Exception {
        sdk.login(game.activity, new CommonSdkLoginInfo());
        GameHarness.Event event = game.await("login");
        assertEquals(0, event.code);
        JSONObject session = new JSONObject(event.message).getJSONObject("session_data");
        assertEquals("access-1", session.getString("access_token"));
        // client_id is "1001" while the token comes from the account.
        assertEquals("1001", session.getString("client_id"));
    }

    @Test
    public void createOrderPadsTheServersOrderId() throws Exception {
        CommonSdkChargeInfo info = GameHarness.charge(600);
        sdk.createOrder(info, game.activity);
        assertEquals("unipay", GameHarness.request("create_order").channel);
        assertEquals(24, info.getOrderId().length());
        // The id is 24 characters long: one or more leading zeros, then a number that does not
        // start with 0, and the order's state is set true.
        assertTrue(info.getOrderId().matches("0+[1-9][0-9]*"));
        assertTrue(info.isState());
    }

    @Test
    public void unpaidFails() throws Exception {
        sdk.pay(game.activity, GameHarness.charge(600));
        assertEquals(-2, game.await("pay").code);
        // An unpaid pay reports -2 and leaves "7" in Utils.payCode.
        assertEquals("7", Utils.payCode);
    }

    @Test
    public void roleReportOnlyOnceLoggedIn() throws Exception {
        // Without a logged-in user no role_info request is sent.
        sdk.submitExtendData(game.activity, GameHarness.role());
        assertNull(GameHarness.requestIfAny("role_info"));
        login();
        sdk.submitExtendData(game.activity, GameHarness.role());
        assertEquals("u-1", GameHarness.request("role_info").params.get("user_id"));
        // Waits until no UnipayExtendDataTask thread is running, so the background report cannot
        // spill into a later test.
        GameHarness.eventually(() -> GameHarness.noThreadRuns(UnipayExtendDataTask.class));
    }

    @Test
    public void switchAccountReportsTheNewLogin() throws Exception {
        login();
        UnipayAccountPlatform.account = new UserInfo("u-2", "Bob", "access-2");
        // switchAccount logs in again and reports the new user, u-2.
        sdk.switchAccount(game.activity, new CommonSdkLoginInfo());
        assertEquals("u-2", new JSONObject(game.await("login").message).getString("user_id"));
    }

    @Test
    public void logoutClearsTheUser() throws Exception {
        login();
        assertTrue(sdk.isRealNameSupported(game.activity));
        assertEquals(0, game.await("logout").code);
        // The real-name call logs out and clears userInfo to null.
        assertNull(sdk.userInfo);
    }
}
