/*
 * Tests the entry classes that parse platform JSON (ApiResult, GameConfig, GameDetail, GameItem,
 * GiftItem), build JSON (CredentialList) or a sign (KkkPayInfo), and read the device (DeviceInfo).
 * Each parse test feeds a literal response and checks the fields it fills, plus the null or empty
 * result for bad or non-zero input. DeviceInfo reads shadowed system services and a manifest
 * setting that GameHarness writes.
 */
package cn.draritro.sdk.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.telephony.TelephonyManager;

import cn.draritro.commonsdk.GameHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EntryTest {

    @Test
    public void apiResultParse() {
        // Status comes from the top-level code; the message is taken from data when data has one,
        // otherwise from the top level; text that is not JSON gives null.
        ApiResult ok = ApiResult.parse("{\"code\":0,\"data\":{\"message\":\"ok\",\"secret\":\"s1\",\"code\":\"c1\"}}");
        assertEquals(0, ok.getStatus());
        assertEquals("ok", ok.getMessage());
        assertEquals("s1", ok.getSecret());
        ApiResult error = ApiResult.parse("{\"code\":3,\"message\":\"bad sign\"}");
        assertEquals(3, error.getStatus());
        assertEquals("bad sign", error.getMessage());
        assertEquals("gone", ApiResult.parse("{\"code\":4,\"data\":{\"message\":\"gone\"}}").getMessage());
        assertNull(ApiResult.parse("not json"));
    }

    @Test
    public void gameConfigParse() {
        // A code-0 response fills pay_mod, config, service, money, notice and the banner list.
        GameConfig config = GameConfig.parseConfig("{\"code\":0,\"data\":{\"pay_mod\":{\"state\":true,\"version\":3,"
                + "\"update_url\":\"http://u\",\"content\":\"new\",\"version_name\":\"1.3\",\"file_name\":\"pay.apk\"},"
                + "\"config\":{\"game\":\"g\",\"bbs\":\"b\",\"gonglue\":\"gl\",\"libao\":\"l\",\"use_sft\":1,"
                + "\"mylibao\":\"ml\",\"xsk\":\"x\",\"receivexsk\":\"rx\",\"receivelibao\":\"rl\","
                + "\"service\":{\"remark\":\"r\",\"info\":[{\"name\":\"qq\",\"number\":\"123\"}]},"
                + "\"money\":{\"prompt\":\"p\",\"list\":[6,30]},"
                + "\"notice\":{\"type\":\"1\",\"title\":\"t\",\"content\":\"c\"},"
                + "\"list\":[{\"name\":\"n\",\"img\":\"i\",\"img2\":\"i2\",\"gourl\":\"go\",\"view\":\"v\"}]}}}");
        assertTrue(config.payMod.enabled);
        assertEquals(3, config.payMod.version);
        assertEquals("pay.apk", config.payMod.fileName);
        assertEquals(1, config.useSft);
        assertEquals("123", ((ServiceContact) config.serviceList.get(0)).number);
        // moneyList keeps the raw JSON array text, "[6,30]", rather than parsed numbers.
        assertEquals("[6,30]", config.moneyList);
        assertEquals("t", config.noticeTitle);
        assertEquals("go", ((BannerItem) config.bannerList.get(0)).url);

        // A non-zero code still yields a config carrying data's message, while an empty string
        // yields null.
        assertEquals("no config", GameConfig.parseConfig("{\"code\":2,\"data\":{\"message\":\"no config\"}}").message);
        assertNull(GameConfig.parseConfig(""));
    }

    @Test
    public void gameDetailParse() {
        GameDetail detail = GameDetail.parseDetail("{\"code\":0,\"data\":{\"info\":{\"name\":\"n\",\"icon\":\"i\","
                + "\"content\":\"c\",\"gourl\":\"go\",\"intro\":\"in\",\"platform\":\"p\",\"size\":\"9M\","
                + "\"type\":\"t\",\"version\":\"1.0\",\"images\":[\" a.png \",\"b.png\"]}}}");
        assertEquals("go", detail.url);
        // Image paths are trimmed, so " a.png " becomes "a.png"; a non-zero code yields null.
        assertEquals(Arrays.asList("a.png", "b.png"), detail.images);
        assertNull(GameDetail.parseDetail("{\"code\":1}"));
    }

    @Test
    public void gameItemParseList() {
        List games = GameItem.parseList("{\"code\":0,\"data\":{\"list\":[{\"id\":\"1\",\"name\":\"n\",\"icon\":\"i\","
                + "\"gourl\":\"go\",\"star\":\"5\",\"type\":\"t\",\"size\":\"9M\"}]}}");
        assertEquals(1, games.size());
        assertEquals("go", ((GameItem) games.get(0)).url);
        // A non-zero code yields null instead of an empty list.
        assertNull(GameItem.parseList("{\"code\":1}"));
    }

    @Test
    public void giftItemParseGiftsFromBothSources() {
        // Source 0 reads an object whose libao entries map id to cardInfo and end_time to endTime;
        // isview 1 yields an empty list.
        ArrayList gifts = GiftItem.parseGifts("{\"isview\":0,\"libao\":[{\"id\":\"7\",\"name\":\"555\",\"end_time\":\"1399564800\"}]}", 0);
        assertEquals("7", ((GiftItem) gifts.get(0)).cardInfo);
        assertEquals("1399564800", ((GiftItem) gifts.get(0)).endTime);
        assertTrue(GiftItem.parseGifts("{\"isview\":1,\"libao\":[]}", 0).isEmpty());
        // Source 1 reads a bare array and maps card_info to cardInfo and time to endTime.
        gifts = GiftItem.parseGifts("[{\"card_info\":\"K-1\",\"name\":\"n\",\"time\":\"t\"}]", 1);
        assertEquals("K-1", ((GiftItem) gifts.get(0)).cardInfo);
        assertEquals("t", ((GiftItem) gifts.get(0)).endTime);
    }

    @Test
    public void credentialListToListJson() {
        CredentialList list = new CredentialList();
        // An empty list gives null; entries are written in order, and a quote in a password is
        // escaped as \".
        assertNull(list.toListJson());
        list.getCredentials().add(new UserCredentials("ann", "p1"));
        list.getCredentials().add(new UserCredentials("bob", "p\"2"));
        assertEquals("{\"list\":[{\"userName\":\"ann\",\"userPassword\":\"p1\"},{\"userName\":\"bob\",\"userPassword\":\"p\\\"2\"}]}",
                list.toListJson());
    }

    @Test
    public void kkkPayInfoSignsTheFieldsInOrder() {
        KkkPayInfo info = new KkkPayInfo();
        info.setUid("u1");
        info.setServerId("s1");
        info.setServerName("Server1");
        info.setRoleId("r1");
        info.setCallbackInfo("cb");
        info.setCallbackURL("http://cb/");
        info.setTimesTamp("1700000000");
        info.setClientSecret("secret");
        // A fixed 32-hex-digit digest of the eight fields; changing any value or their order
        // changes it.
        assertEquals("7e37b20936351a6d573487acaf933a2a", info.getSin());
    }

    @Test
    public void deviceInfoReadsScreenVersionOperatorAndLocation() throws Exception {
        // Built only for its side effect of putting COMMONSDK_CHANNEL "ch-1" in the manifest,
        // which DeviceInfo reports as channel.
        new GameHarness("COMMONSDK_CHANNEL", "ch-1");
        Application app = RuntimeEnvironment.getApplication();
        // Grants the phone-state and fine-location permissions that the operator and location
        // checks below depend on.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "2.1";
        // With SIM operator "46001" the expected operatorType is "2".
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator("46001");
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(31.2);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);

        DeviceInfo info = new DeviceInfo(app);
        // Screen width must equal the display metrics width, and height must be non-zero.
        assertEquals(app.getResources().getDisplayMetrics().widthPixels, info.screenWidth);
        assertFalse(info.screenHeight == 0);
        assertEquals("2.1", info.versionName);
        assertEquals("2", info.operatorType);
        assertEquals("ch-1", info.channel);
        assertEquals(31.2, info.latitude, 0);
    }
}
