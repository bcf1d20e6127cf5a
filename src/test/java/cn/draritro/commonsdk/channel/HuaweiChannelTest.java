/*
 * Tests for HuaweiChannel under Robolectric, run against the GameServiceSDK class, whose static
 * fields each test resets first. The COMMONSDK_HUAWEI setting has four comma-separated parts:
 * "hw-app", the cp id "cp-1" and two Base64 RSA private keys. One key signs pay requests and the
 * other signs the game-auth result, and the tests check each signature with the matching public
 * key. Outcomes are read from the events GameHarness records (kind, code, message) and from the
 * fields GameServiceSDK exposes.
 */
package cn.draritro.commonsdk.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import cn.draritro.commonsdk.GameHarness;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.server.PlatformServer;

import com.huawei.gameservice.sdk.GameServiceSDK;
import com.huawei.gameservice.sdk.api.UserResult;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.Signature;

@RunWith(RobolectricTestRunner.class)
public class HuaweiChannelTest {
    /**
     * payKeys checks pay-request signs and gameKeys checks game-auth signs; both are static so
     * every test in the class shares the pair made once in makeKeys.
     */
    private static KeyPair payKeys;
    private static KeyPair gameKeys;
    private GameHarness game;
    private HuaweiChannel channel;

    @BeforeClass
    public static void makeKeys() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        payKeys = generator.generateKeyPair();
        gameKeys = generator.generateKeyPair();
    }

    /**
     * Returns whether sign, Base64-decoded with DEFAULT flags, is a valid SHA256withRSA signature
     * over the UTF-8 bytes of content; a mismatch gives false rather than an exception.
     */
    private static boolean verifies(PublicKey key, String content, String sign) throws Exception {
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initVerify(key);
        signature.update(content.getBytes("UTF-8"));
        return signature.verify(Base64.decode(sign, Base64.DEFAULT));
    }

    @Before
    public void setUp() throws Exception {
        // These SDK fields are static and outlive each test, so each one is cleared to keep
        // results from leaking between tests.
        GameServiceSDK.account = null;
        GameServiceSDK.cpId = null;
        GameServiceSDK.floatWindowShown = false;
        GameServiceSDK.playerInfo = null;
        GameServiceSDK.setPaid(false);
        // getEncoded gives the PKCS#8 bytes of each RSA private key, and NO_WRAP keeps each Base64
        // key free of line breaks so the commas stay the only separators.
        game = new GameHarness("COMMONSDK_HUAWEI", "hw-app,cp-1,"
                + Base64.encodeToString(payKeys.getPrivate().getEncoded(), Base64.NO_WRAP) + ","
                + Base64.encodeToString(gameKeys.getPrivate().getEncoded(), Base64.NO_WRAP));
        channel = new HuaweiChannel();
        channel.init(game.activity, new CommonSdkInitInfo(), game);
    }

    /**
     * Puts player p-1 in the SDK, logs in, requires a login event with code 0 and returns its
     * message parsed as JSON.
     */
    private JSONObject login() throws Exception {
        UserResult player = new UserResult();
        player.playerId = "p-1";
        player.displayName = "Ann";
        GameServiceSDK.account = player;
        channel.login(game.activity, new CommonSdkLoginInfo());
        GameHarness.Event event = game.await("login");
        assertEquals(0, event.code);
        return new JSONObject(event.message);
    }

    @Test
    public void initNeedsTheHuaweiSetting() throws Exception {
        // setUp's init had the setting and reports 0; a bare GameHarness lacks COMMONSDK_HUAWEI,
        // so the second init reports -1.
        assertEquals(0, game.await("init").code);
        game = new GameHarness();
        channel.init(game.activity, new CommonSdkInitInfo(), game);
        assertEquals(-1, game.await("init").code);
    }

    @Test
    public void firstLoginInitialisesThenReportsTheSignedAuthResult() throws Exception {
        JSONObject result = login();
        assertEquals("cp-1", GameServiceSDK.cpId);
        // Two init events with code 0 are expected, where initNeedsTheHuaweiSetting sees one from
        // setUp alone.
        assertEquals(0, game.await("init").code);
        assertEquals(0, game.await("init").code);
        assertEquals("p-1", result.getString("user_id"));
        JSONObject session = result.getJSONObject("session_data");
        assertEquals("p-1", session.getString("playerId"));
        // The signed text is "1001", then the cp id, then the session's ts; a ts of "123" gives
        // "1001cp-1123".
        assertTrue(verifies(gameKeys.getPublic(), "1001cp-1" + session.getString("ts"),
                session.getString("gameAuthSign")));
    }

    @Test
    public void payRequestCarriesYuanAndAVerifyingSign() throws Exception {
        // The charge of 650 reaches the request as "6.50", i.e. divided by 100 with two decimals;
        // while unpaid the pay event carries -2.
        channel.pay(game.activity, GameHarness.charge(650));
        assertEquals(-2, game.await("pay").code);
        assertEquals("6.50", GameServiceSDK.payRequest.get("amount"));
        // The signed text is the request fields as key=value pairs in alphabetical key order
        // joined by "&", with userID carrying the cp id.
        assertTrue(verifies(payKeys.getPublic(), "amount=6.50&applicationID=1001&productDesc=65gems"
                + "&productName=gems&requestId=cp-order-1&userID=cp-1", (String) GameServiceSDK.payRequest.get("sign")));
        GameServiceSDK.setPaid(true);
        channel.pay(game.activity, GameHarness.charge(650));
        assertEquals(0, game.await("pay").code);
    }

    @Test
    public void roleReportReachesServerAndService() throws Exception {
        login();
        channel.submitExtendData(game.activity, GameHarness.role());
        PlatformServer.Request request = GameHarness.request("role_info");
        assertEquals("huawei", request.channel);
        assertEquals("p-1", request.params.get("user_id"));
        assertEquals("S5", request.params.get("server_name"));
        // Polled rather than checked at once, since the test does not assume the role reaches the
        // service before submitExtendData returns.
        GameHarness.eventually(() -> GameServiceSDK.playerInfo != null);
        assertEquals("Hero", GameServiceSDK.playerInfo.get("gameRole"));
        assertEquals("12", GameServiceSDK.playerInfo.get("gameRank"));
    }

    @Test
    public void accountCalls() throws Exception {
        channel.showFloatButton(game.activity, true);
        // Before login the float window stays hidden; only after login does the same call show it.
        assertFalse(GameServiceSDK.floatWindowShown);
        login();
        channel.showFloatButton(game.activity, true);
        assertTrue(GameServiceSDK.floatWindowShown);

        // isLogoutSupported returns true and also emits a logout event with code 0.
        assertTrue(channel.isLogoutSupported(game.activity));
        assertEquals(0, game.await("logout").code);

        // Changing the account's player id shows that switchAccount reads the account again
        // instead of reusing the first login.
        GameServiceSDK.account.playerId = "p-2";
        channel.switchAccount(game.activity, new CommonSdkLoginInfo());
        assertEquals("p-2", new JSONObject(game.await("login").message).getString("user_id"));
    }
}
