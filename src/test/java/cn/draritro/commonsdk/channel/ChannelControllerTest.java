/*
 * Runs ChannelController through GameHarness against GSYSdk and checks what reaches the game
 * callback and the platform server. setUp resets GSYSdk's static fields because they outlive each
 * test. JUnit builds a new test object, and so a new controller, for each test method.
 */
package cn.draritro.commonsdk.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.draritro.commonsdk.GameHarness;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.server.PlatformServer;

import com.release.sdk.GSYSdk;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChannelControllerTest {
    private GameHarness game;
    private final ChannelController channel = new ChannelController();

    @Before
    public void setUp() throws Exception {
        GSYSdk.account = "gsy-token";
        GSYSdk.appId = null;
        GSYSdk.setPaid(false);
        game = new GameHarness();
        // init runs here so that every test starts with the callback set.
        channel.init(game.activity, new CommonSdkInitInfo(), game);
    }

    @Test
    public void initHandsTheAppIdToGsy() throws Exception {
        assertEquals(0, game.await("init").code);
        assertEquals("1001", GSYSdk.appId);
    }

    @Test
    public void loginPutsTheTokenInTheSession() throws Exception {
        channel.login(game.activity, new CommonSdkLoginInfo());
        GameHarness.Event event = game.await("login");
        assertEquals(0, event.code);
        // The login message is JSON, and the token placed in GSYSdk.account must appear as
        // session_data.token.
        assertEquals("gsy-token", new JSONObject(event.message).getJSONObject("session_data").getString("token"));
    }

    @Test
    public void onlyAPaidOrderIsSentWithTheGsyOrderNumber() throws Exception {
        channel.pay(game.activity, GameHarness.charge(650));
        // An unpaid order reports -2, and no submit_order post may arrive within 500 ms.
        assertEquals(-2, game.await("pay").code);
        assertNull(GameHarness.requestIfAny("submit_order"));

        GSYSdk.setPaid(true);
        channel.pay(game.activity, GameHarness.charge(650));
        assertEquals(0, game.await("pay").code);
        PlatformServer.Request request = GameHarness.request("submit_order");
        assertEquals("gsy", request.channel);
        // The posted channel_order_id must equal the orderId that the controller kept from Gsy.
        assertEquals(channel.orderId, request.params.get("channel_order_id"));
        assertTrue(channel.orderId.startsWith("GSY"));
        assertEquals("cp-order-1", request.params.get("order_id"));
        // The 650 fen charge must be posted with amount "6.5" and content "65gems".
        assertEquals("6.5", request.params.get("amount"));
        assertEquals("65gems", request.params.get("content"));
    }

    @Test
    public void roleReportReachesTheServer() throws Exception {
        channel.submitExtendData(game.activity, GameHarness.role());
        PlatformServer.Request request = GameHarness.request("role_info");
        assertEquals("gsy", request.channel);
        assertEquals("role-9", request.params.get("role_id"));
    }

    @Test
    public void switchAccountLogsOut() throws Exception {
        channel.login(game.activity, new CommonSdkLoginInfo());
        channel.switchAccount(game.activity, new CommonSdkLoginInfo());
        // switchAccount must report a relogin result with code 0.
        assertEquals(0, game.await("relogin").code);
    }
}
