/*
 * Runs one game session on vivo as a JUnit test and prints each step: application init, channel
 * init, login, order creation, pay, role report and the exit dialog. Calls go in the order a game
 * would make them, since pay uses the order id that createOrder stores in the charge info.
 */
package cn.draritro.commonsdk.example;

import cn.draritro.commonsdk.GameHarness;
import cn.draritro.commonsdk.channel.VivoSdk;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;

import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A game on the vivo channel: run with `mvn -q test -Dtest=ChannelExample`. GameHarness starts the
 * platform server stand-in, puts the settings in the manifest, builds the Activity and records
 * each callback, which this prints.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelExample {

    /**
     * One line per event: its kind, its code and its message.
     */
    private static void print(GameHarness.Event event) {
        System.out.println(event.kind + " " + event.code + ": " + event.message);
    }

    @Test
    public void playOnVivo() throws Exception {
        GameHarness game = new GameHarness();
        // The application-level init hands vivo its app id before the channel is set up.
        VivoSdk.initSdk(RuntimeEnvironment.getApplication());
        VivoSdk sdk = new VivoSdk();
        sdk.init(game.activity, new CommonSdkInitInfo(), game);
        print(game.await("init"));

        VivoUnionSDK.account = new String[]{"ann", "vivo-open-1", "token-1"};
        sdk.login(game.activity, new CommonSdkLoginInfo());
        print(game.await("login"));

        CommonSdkChargeInfo info = GameHarness.charge(600);
        // createOrder has to come before pay, which reads the order id stored here.
        sdk.createOrder(info, game.activity);
        System.out.println("order id: " + info.getOrderId());
        sdk.pay(game.activity, info);
        print(game.await("pay"));

        sdk.submitExtendData(game.activity, GameHarness.role());
        System.out.println("role report: " + GameHarness.request("role_info").params);

        // Prints true from isExitSupported, followed by the exit event that the dialog reports.
        System.out.println("exit dialog: " + sdk.isExitSupported(game.activity));
        print(game.await("exit"));
    }
}
