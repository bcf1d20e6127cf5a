/*
 * Tests for VivoSdk against the VivoUnionSDK class, whose static account, app id, role info, exit
 * choice and pay flag are reset before each test. createOrder asks the platform server for an
 * order, stores "vivo" plus the server's number as the order id, and pay later hands that id and a
 * signature over the number and the amount to vivo. Role reports go both to the server and, from a
 * background task, to vivo.
 */
package cn.draritro.commonsdk.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.draritro.commonsdk.GameHarness;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.server.PlatformServer;
import cn.draritro.sdk.util.SignUtil;

import com.vivo.unionsdk.open.VivoUnionSDK;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VivoSdkTest {
    private GameHarness game;
    private final VivoSdk sdk = new VivoSdk();

    @Before
    public void setUp() throws Exception {
        VivoUnionSDK.account = null;
        VivoUnionSDK.appId = null;
        VivoUnionSDK.roleInfo = null;
        VivoUnionSDK.exitChoice = false;
        VivoUnionSDK.setPaid(false);
        game = new GameHarness();
        sdk.init(game.activity, new CommonSdkInitInfo(), game);
    }

    private void login() throws Exception {
        // Index 1 becomes user_id and index 2 becomes access_token in the login result.
        VivoUnionSDK.account = new String[]{"ann", "open-1", "token-1"};
        sdk.login(game.activity, new CommonSdkLoginInfo());
        assertEquals(0, game.await("login").code);
    }

    @Test
    public void applicationInitHandsTheAppIdToVivo() {
        // The application-level init passes app id "1001" to vivo.
        VivoSdk.initSdk(RuntimeEnvironment.getApplication());
        assertEquals("1001", VivoUnionSDK.appId);
    }

    @Test
    public void initNeedsTheCpId() throws Exception {
        assertEquals(0, game.await("init").code);
        // With COMMONSDK_CPID null, init reports -1.
        game = new GameHarness("COMMONSDK_CPID", null);
        sdk.init(game.activity, new CommonSdkInitInfo(), game);
        assertEquals(-1, game.await("init").code);
    }

    @Test
    public void loginReportsTheAccountOrTheCancel() throws Exception {
        VivoUnionSDK.account = new String[]{"ann", "open-1", "token-1"};
        sdk.login(game.activity, new CommonSdkLoginInfo());
        GameHarness.Event event = game.await("login");
        assertEquals(0, event.code);
        JSONObject result = new JSONObject(event.message);
        assertEquals("open-1", result.getString("user_id"));
        assertEquals("token-1", result.getJSONObject("session_data").getString("access_token"));

        VivoUnionSDK.account = null;
        VivoUnionSDK.appId = null;
        sdk.login(game.activity, new CommonSdkLoginInfo());
        // With no account, login reports code 2, the cancel case.
        assertEquals(2, game.await("login").code);
    }

    @Test
    public void createOrderKeepsVivoAnswerForPay() throws Exception {
        login();
        CommonSdkChargeInfo info = GameHarness.charge(600);
        sdk.createOrder(info, game.activity);
        PlatformServer.Request request = GameHarness.request("create_order");
        assertEquals("vivo", request.channel);
        // The amount goes to the server unchanged, in the same units as the charge: 600 stays
        // "600".
        assertEquals("600", request.params.get("amount"));
        String number = info.getOrderId().substring("vivo".length());

        VivoUnionSDK.setPaid(true);
        sdk.pay(game.activity, info);
        assertEquals(0, game.await("pay").code);
        assertEquals("600", VivoUnionSDK.payInfo.getProductPrice());
        assertEquals("vivo" + number, VivoUnionSDK.payInfo.getTransNo());
        // The signature is SignUtil.sign over the server's number, "&" and the amount; number 42
        // would sign "42&600".
        assertEquals(SignUtil.sign(number + "&600"), VivoUnionSDK.payInfo.getVivoSignature());
    }

    @Test
    public void unpaidOrderFails() throws Exception {
        login();
        CommonSdkChargeInfo info = GameHarness.charge(600);
        sdk.createOrder(info, game.activity);
        sdk.pay(game.activity, info);
        // An order that was created but not paid reports -2.
        assertEquals(-2, game.await("pay").code);
    }

    @Test
    public void roleReportReachesServerAndVivo() throws Exception {
        login();
        sdk.submitExtendData(game.activity, GameHarness.role());
        PlatformServer.Request request = GameHarness.request("role_info");
        assertEquals("vivo", request.channel);
        assertEquals("open-1", request.params.get("user_id"));
        assertEquals("role-9", request.params.get("role_id"));
        GameHarness.eventually(() -> VivoUnionSDK.roleInfo != null);
        assertEquals("role-9", VivoUnionSDK.roleInfo.getRoleId());
        // Waits for VivoExtendDataTask threads to finish so none outlives this test.
        GameHarness.eventually(() -> GameHarness.noThreadRuns(VivoExtendDataTask.class));
    }

    @Test
    public void exitDialogReportsThePlayersChoice() throws Exception {
        // isExitSupported returns true and shows vivo's exit dialog; declining reports -1 and
        // accepting reports 0.
        assertTrue(sdk.isExitSupported(game.activity));
        assertEquals(-1, game.await("exit").code);
        VivoUnionSDK.exitChoice = true;
        sdk.isExitSupported(game.activity);
        assertEquals(0, game.await("exit").code);
    }
}
