/*
 * Tests for NiuChannel against NiuSDKManager, whose static account, pay flag and order the tests
 * set and read. The account array's first entry becomes the reported user_id and its third the
 * roletoken. Role reports are sent only once a login has stored the role, so NiuChannel.roleId is
 * cleared before every test.
 */
package cn.draritro.commonsdk.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.draritro.commonsdk.GameHarness;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.server.PlatformServer;

import com.niuwan.gamesdk.NiuSDKManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NiuChannelTest {
    private GameHarness game;
    private NiuChannel channel;

    @Before
    public void setUp() throws Exception {
        // roleId is static, so it is cleared here or a role id from an earlier test would let role
        // reports through before login.
        NiuChannel.roleId = null;
        // Index 0 becomes user_id and index 2 becomes session_data.roletoken in the login result.
        NiuSDKManager.account = new String[]{"r-1", "Hero", "role-token"};
        NiuSDKManager.setPaid(false);
        game = new GameHarness();
        channel = new NiuChannel();
        channel.init(game.activity, new CommonSdkInitInfo(), game);
    }

    @Test
    public void initReportsSuccess() throws Exception {
        assertEquals(0, game.await("init").code);
    }

    @Test
    public void loginReportsTheRoleOrAFailure() throws Exception {
        channel.login(game.activity, new CommonSdkLoginInfo());
        GameHarness.Event event = game.await("login");
        assertEquals(0, event.code);
        JSONObject result = new JSONObject(event.message);
        assertEquals("r-1", result.getString("user_id"));
        assertEquals("role-token", result.getJSONObject("session_data").getString("roletoken"));
        // A single login yields a single login event.
        assertFalse(game.has("login"));

        // A fresh channel and harness keep the earlier login and its events out of this check;
        // with no account, login reports -1.
        NiuSDKManager.account = null;
        channel = new NiuChannel();
        game = new GameHarness();
        channel.init(game.activity, new CommonSdkInitInfo(), game);
        channel.login(game.activity, new CommonSdkLoginInfo());
        assertEquals(-1, game.await("login").code);
    }

    @Test
    public void payValueIsTheAmountOverTenAndUnpaidFails() throws Exception {
        channel.pay(game.activity, GameHarness.charge(650));
        assertEquals(-2, game.await("pay").code);
        // The order value is the charge divided by 10: 650 gives 65.
        assertEquals(65, NiuSDKManager.order.getValue());
        assertEquals("cp-order-1", NiuSDKManager.order.getCpOrderId());
    }

    @Test
    public void roleReportOnlyAfterLoginWithTimeSinceLogin() throws Exception {
        // Before login no role_info request is sent at all.
        channel.submitExtendData(game.activity, GameHarness.role());
        assertNull(GameHarness.requestIfAny("role_info"));
        channel.login(game.activity, new CommonSdkLoginInfo());
        channel.submitExtendData(game.activity, GameHarness.role());
        PlatformServer.Request request = GameHarness.request("role_info");
        assertEquals("r-1", request.params.get("user_id"));
        // online_time counts seconds since login, so right after login it stays small; the test
        // allows up to 5.
        assertTrue(Long.parseLong(request.params.get("online_time")) <= 5);
    }
}
