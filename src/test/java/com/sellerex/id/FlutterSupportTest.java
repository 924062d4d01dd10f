/*
 * Starts the game activity under Robolectric, opens the account panel through FlutterSupport and
 * checks the cached Flutter engine and its plugins. It also covers showing and hiding the panel
 * window, binary messages in both directions, answers on the scid_plugin method channel and
 * dropping the engine. Tests play the Dart side through the engine's Dart messenger and idle the
 * main looper so that posted work runs before each assertion.
 */
package com.sellerex.id;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;

import com.sellerex.id.flutter.FlutterPanel;
import com.sellerex.id.flutter.FlutterSupport;
import com.sellerex.id.scid_plugin.ScidPlugin;
import com.sellerex.titan.EngineLog;
import com.sellerex.titan.GameApp;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.common.StandardMethodCodec;
import io.flutter.plugins.urllauncher.UrlLauncherPlugin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FlutterSupportTest {

    private GameApp app;
    private FlutterSupport support;
    private FlutterEngine engine;
    /** The Dart side's end of the panel's channels. */
    private BinaryMessenger dart;

    @Before
    public void startPanel() {
        app = Robolectric.buildActivity(GameApp.class).setup().get();
        // The package manager is given an enabled store package before FlutterSupport is created.
        PackageInfo playStore = new PackageInfo();
        playStore.packageName = "com.android.vending";
        playStore.applicationInfo = new ApplicationInfo();
        playStore.applicationInfo.packageName = playStore.packageName;
        playStore.applicationInfo.enabled = true;
        shadowOf(app.getPackageManager()).installPackage(playStore);
        // The engine opens the account panel.
        support = new FlutterSupport(42, app);
        // Runs the work posted to the main looper before the engine is looked up in the cache
        // under scidEngine.
        idle();
        engine = FlutterEngineCache.getInstance().get("scidEngine");
        dart = engine.getDartExecutor().getDartSide();
        EngineLog.mark();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Plays the Dart side: calls the plugin and waits for its answer. */
    private Object call(String method, Object arguments) {
        // A one-slot array carries the answer out of the callback, because the anonymous class can
        // capture only effectively final locals.
        Object[] answer = new Object[1];
        new MethodChannel(dart, "scid_plugin").invokeMethod(method, arguments, new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                // A success is wrapped in a list so that a null result differs from no answer yet,
                // and the wrapper is removed on return.
                answer[0] = Collections.singletonList(result);
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                answer[0] = "error " + errorCode + ": " + errorMessage;
            }

            @Override
            public void notImplemented() {
                answer[0] = "not implemented";
            }
        });
        // Allows up to 500 rounds of idling plus a 10 ms sleep, about 5 seconds; if nothing
        // arrives, null is returned.
        for (int i = 0; i < 500 && answer[0] == null; i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return answer[0] instanceof List ? ((List<?>) answer[0]).get(0) : answer[0];
    }

    private static boolean panelShown() {
        // The panel counts as shown when any window view is a FlutterPanel.
        for (View view : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (view instanceof FlutterPanel) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void createsTheEngineWithItsPluginsAndCachesIt() {
        assertNotNull(engine);
        assertTrue(engine.getDartExecutor().isExecutingDart());
        assertTrue(engine.getPlugins().has(ScidPlugin.class));
        assertTrue(engine.getPlugins().has(UrlLauncherPlugin.class));
    }

    @Test
    public void showsAndHidesThePanelOverTheGame() {
        // Showing the panel also moves the engine's lifecycle state to resumed.
        support.setWindowVisibility(true, 0f, 0f, 1f, 1f);
        idle();
        assertTrue(panelShown());
        assertEquals("AppLifecycleState.resumed", engine.getLifecycleChannel().getState());

        // Hiding the panel removes the FlutterPanel view from the window list.
        support.setWindowVisibility(false, 0f, 0f, 0f, 0f);
        idle();
        assertFalse(panelShown());
    }

    @Test
    public void messagesPassBetweenTheEngineAndTheDartSide() {
        ByteBuffer[] received = new ByteBuffer[1];
        // The Dart side records what arrives on the platform channel and replies with pong. That
        // reply must reach the engine together with the 7 given to sendMessage.
        dart.setMessageHandler("supercell/platform", (message, reply) -> {
            received[0] = message;
            reply.reply(StandardMessageCodec.INSTANCE.encodeMessage("pong"));
        });
        support.sendMessage(StandardMessageCodec.INSTANCE.encodeMessage("ping"), 7);
        idle();
        assertEquals("ping", StandardMessageCodec.INSTANCE.decodeMessage(received[0]));
        // "pong" as a standard message: type 7 (string), length 4, the UTF-8 bytes.
        assertEquals("[FlutterSupport.binaryChannelReply(6:0704706f6e67, 7)]", EngineLog.calls("FlutterSupport.binaryChannelReply").toString());

        // A method call sent from Dart reaches the engine through binaryChannelCallback with the
        // panel id 42, the message length and bytes, and a reply.
        dart.send("supercell/platform", StandardMethodCodec.INSTANCE.encodeMethodCall(new MethodCall("close", null)), null);
        idle();
        assertEquals("[FlutterSupport.binaryChannelCallback(42, 8:0705636c6f736500, reply)]", EngineLog.calls("FlutterSupport.binaryChannelCallback").toString());
    }

    @Test
    public void answersDeviceInfo() {
        // The device model comes from Build; the other three answers are the app's name, package
        // and version.
        assertEquals(Build.MODEL, call("getDeviceModel", null));
        assertEquals("Titan", call("getAppName", null));
        assertEquals("com.sellerex.titan", call("getBundleIdentifier", null));
        assertEquals("18.647.8.3721", call("getAppVersion", null));
    }

    @Test
    public void storesValuesEncrypted() {
        Map<String, Object> put = new HashMap<>();
        put.put("key", "token");
        put.put("value", "secret-value");
        // putString answers null, and the value then reads back through getString.
        assertNull(call("putString", put));
        assertEquals("secret-value", call("getString", "token"));
        // The plugin's whole preferences file is dumped, and neither the key nor the value may
        // appear in it as plain text.
        String stored = app.getSharedPreferences(ScidPlugin.class.getName(), Context.MODE_PRIVATE).getAll().toString();
        assertFalse(stored, stored.contains("secret-value") || stored.contains("token"));

        // Putting a null value removes the entry, so getString then answers null.
        put.put("value", null);
        assertNull(call("putString", put));
        assertNull(call("getString", "token"));
    }

    @Test
    public void sharesAccounts() {
        Map<String, Object> account = new HashMap<>();
        account.put("accountId", "A-1");
        account.put("email", "a@example.com");
        account.put("scidToken", "t-1");
        Map<String, Object> set = new HashMap<>();
        set.put("environment", "prod");
        set.put("scidEnvironment", "live");
        set.put("accounts", Collections.singletonList(account));
        // Accounts are stored under an environment pair and read back with the same pair plus this
        // app's package as the key.
        assertNull(call("setSharedAccounts", set));

        Map<String, Object> get = new HashMap<>();
        get.put("environment", "prod");
        get.put("scidEnvironment", "live");
        get.put("key", "com.sellerex.titan");
        assertEquals(Collections.singletonList(account), call("getSharedAccounts", get));
        List<?> keys = (List<?>) call("getSharedAccountKeys", null);
        // Five keys are expected, and this app's own package is not among them.
        assertEquals(5, keys.size());
        assertFalse(keys.contains("com.sellerex.titan"));
    }

    @Test
    public void answersTheStoreCountryFromBilling() {
        assertEquals("US", call("getAppStoreCountry", null));
    }

    @Test
    public void anUnknownMethodIsNotImplemented() {
        // A method the plugin lacks gives notImplemented, which call turns into the text "not
        // implemented".
        assertEquals("not implemented", call("getFavouriteColour", null));
    }

    @Test
    public void theGameClosingForGoodDropsTheEngine() {
        // Destroying the activity removes the engine from the cache.
        support.onActivityDestroyed(app);
        assertNull(FlutterEngineCache.getInstance().get("scidEngine"));
    }

    @Test
    public void resetUserDataStopsMessagesReachingTheEngine() {
        // After resetUserData a Dart message no longer produces a binaryChannelCallback, and the
        // empty list shows that none was logged.
        support.resetUserData();
        dart.send("supercell/platform", StandardMessageCodec.INSTANCE.encodeMessage("late"), null);
        idle();
        assertEquals("[]", EngineLog.calls("FlutterSupport.binaryChannelCallback").toString());
    }
}
