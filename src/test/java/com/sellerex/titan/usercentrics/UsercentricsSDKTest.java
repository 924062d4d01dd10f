/*
 * Every test starts a ConsentServer, launches GameApp, creates UsercentricsSDK through AndroidX
 * Startup, waits until the Usercentrics controller exists, and then initializes the API again with
 * options aimed at the server's domains. Each test then drives the controller to grant or deny,
 * calls getConsentOrShowDialog and checks the engine callbacks recorded in EngineLog. All waiting
 * goes through await, which idles the Robolectric main looper between polls and fails after 15
 * seconds. The server is stopped after every test.
 */
package com.sellerex.titan.usercentrics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.startup.AppInitializer;

import com.sellerex.titan.EngineLog;
import com.sellerex.titan.GameApp;
import com.sellerex.titan.ManifestProviders;
import com.sellerex.titan.consent.ConsentServer;
import com.usercentrics.sdk.UsercentricsConsentHistoryEntry;
import com.usercentrics.sdk.UsercentricsOptions;
import com.usercentrics.sdk.UsercentricsServiceConsent;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.consent4.UsercentricsApi;
import app.consent9.ManagerHolder;
import app.model.ServiceFilter;

/** The engine's consent calls on UsercentricsSDK, from the started GameApp, against the stand-in consent server. */
@RunWith(RobolectricTestRunner.class)
public class UsercentricsSDKTest {

    private ConsentServer server;
    private GameApp app;
    private UsercentricsSDK sdk;
    private UsercentricsOptions options;

    @Before
    public void start() throws Exception {
        server = ConsentServer.start(0);
        app = Robolectric.buildActivity(GameApp.class).setup().get();
        ManifestProviders.install();
        // initializeComponent runs UsercentricsInitializer's create and returns what it creates.
        sdk = AppInitializer.getInstance(app).initializeComponent(UsercentricsInitializer.class);
        // getController throws IllegalStateException until initialization has finished, so the
        // throw counts as not ready yet.
        await(() -> {
            try {
                return UsercentricsApi.getController() != null;
            } catch (IllegalStateException notYet) {
                return false;
            }
        });
        // The initializer's options, pointed at the stand-in server through the custom domains.
        options = new UsercentricsOptions();
        options.r(30000L);
        options.t(30000L);
        // s gets the server's RULESET_ID. stoppedServerGivesFailure passes another string through
        // the same setter.
        options.s(ConsentServer.RULESET_ID);
        options.q(true);
        options.setDomains(server.domains());
        UsercentricsApi.initialize(app, options);
        // Marked after setup. The assertions read EngineLog.calls, expecting only what the test's
        // own steps produce.
        EngineLog.mark();
    }

    @After
    public void stop() {
        // stoppedServerGivesFailure has already stopped the server, so there stop runs a second
        // time.
        server.stop();
    }

    @Test
    public void firstStartAsksForTheDialog() {
        // Nothing is stored yet, so the test expects popupShowing and a showing dialog, with no
        // gotConsent.
        sdk.getConsentOrShowDialog(app, 0);
        await(() -> !EngineLog.calls("UsercentricsSDK.popupShowing").isEmpty());
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(EngineLog.calls("UsercentricsSDK.gotConsent").isEmpty());
    }

    @Test
    public void acceptedConsentIsStoredAndReported() {
        awaitReady();
        // After this call the test expects a save to reach the server and every service to be
        // reported as granted.
        UsercentricsApi.getController().getActiveServices(ServiceFilter.EXPLICIT);
        await(() -> !server.saved().isEmpty());
        EngineLog.mark();
        sdk.getConsentOrShowDialog(app, 0);
        await(() -> !EngineLog.calls("UsercentricsSDK.gotConsent").isEmpty());
        // The whole log text is compared, so the service order, the JSON key order and any other
        // UsercentricsSDK call after the mark all affect the result.
        assertEquals("[UsercentricsSDK.gotConsent([{\"templateId\":\"titan-ads\",\"status\":true,\"version\":\"2.1.0\"},"
                + "{\"templateId\":\"titan-core\",\"status\":true,\"version\":\"1.0.0\"},"
                + "{\"templateId\":\"titan-stats\",\"status\":true,\"version\":\"1.2.0\"}])]",
                EngineLog.calls("UsercentricsSDK.").toString());
    }

    @Test
    @Config(qualifiers = "de")
    public void restartKeepsTheStoredControllerIdAndLanguage() {
        awaitReady();
        UsercentricsApi.getController().getActiveServices(ServiceFilter.EXPLICIT);
        // Waiting for exactly one save of this action gives a body from which the first
        // controllerId and language can be read.
        await(() -> saves("ACCEPT_ALL_SERVICES").size() == 1);
        String controllerId = saves("ACCEPT_ALL_SERVICES").get(0).optString("controllerId");
        assertEquals("de", saves("ACCEPT_ALL_SERVICES").get(0).optString("language"));
        // The app starts again over the same storage, now on an English device.
        Locale german = Locale.getDefault();
        // Locale.setDefault changes the whole JVM, so finally restores the German default even
        // when an await times out.
        try {
            Locale.setDefault(Locale.ENGLISH);
            // Closing the holder and initializing again acts as an app restart over the same
            // stored data.
            ManagerHolder.Companion.close(false);
            UsercentricsApi.initialize(app, options);
            awaitReady();
            UsercentricsApi.getController().getActiveServices(ServiceFilter.EXPLICIT);
            await(() -> saves("ACCEPT_ALL_SERVICES").size() == 2);
        } finally {
            Locale.setDefault(german);
        }
        assertEquals(controllerId, saves("ACCEPT_ALL_SERVICES").get(1).optString("controllerId"));
        // The second save must keep the first controllerId and "de", even though the device now
        // reports English.
        assertEquals("de", saves("ACCEPT_ALL_SERVICES").get(1).optString("language"));
    }

    @Test
    public void deniedConsentKeepsOnlyTheEssentialService() {
        awaitReady();
        // After this call only titan-core is expected to stay granted.
        UsercentricsApi.getController().getInactiveServices(ServiceFilter.EXPLICIT);
        EngineLog.mark();
        sdk.getConsentOrShowDialog(app, 0);
        await(() -> !EngineLog.calls("UsercentricsSDK.gotConsent").isEmpty());
        assertEquals("[UsercentricsSDK.gotConsent([{\"templateId\":\"titan-ads\",\"status\":false,\"version\":\"2.1.0\"},"
                + "{\"templateId\":\"titan-core\",\"status\":true,\"version\":\"1.0.0\"},"
                + "{\"templateId\":\"titan-stats\",\"status\":false,\"version\":\"1.2.0\"}])]",
                EngineLog.calls("UsercentricsSDK.").toString());
    }

    @Test
    public void historyKeepsTheNewestDecisions() {
        awaitReady();
        // The first start gave each service an implicit entry; three decisions exceed the three kept.
        UsercentricsApi.getController().getActiveServices(ServiceFilter.EXPLICIT);
        UsercentricsApi.getController().getInactiveServices(ServiceFilter.EXPLICIT);
        UsercentricsApi.getController().getActiveServices(ServiceFilter.EXPLICIT);
        // Collects titan-ads's history statuses in their stored order. true, false, true are the
        // three explicit decisions, oldest first, so the implicit entry must be gone.
        List<Boolean> history = new ArrayList<>();
        for (UsercentricsServiceConsent service : UsercentricsApi.getController().getAllServices()) {
            if (service.getTemplateId().equals("titan-ads")) {
                for (UsercentricsConsentHistoryEntry entry : service.getHistory()) {
                    history.add(entry.getStatus());
                }
            }
        }
        assertEquals(List.of(true, false, true), history);
    }

    @Test
    public void resetClearsTheStoredConsent() {
        awaitReady();
        UsercentricsApi.getController().getActiveServices(ServiceFilter.EXPLICIT);
        sdk.reset();
        // A fixed pause with no condition, giving the reset time to finish before consent is asked
        // for again.
        idle(500);
        EngineLog.mark();
        sdk.getConsentOrShowDialog(app, 0);
        await(() -> !EngineLog.calls("UsercentricsSDK.popupShowing").isEmpty());
        assertTrue(EngineLog.calls("UsercentricsSDK.gotConsent").isEmpty());
    }

    @Test
    public void stoppedServerGivesFailure() {
        server.stop();
        UsercentricsOptions options = new UsercentricsOptions();
        options.s("stopped");
        options.setDomains(server.domains());
        UsercentricsApi.initialize(app, options);
        sdk.getConsentOrShowDialog(app, 0);
        await(() -> !EngineLog.calls("UsercentricsSDK.gotFailure").isEmpty());
        // Only calls starting with "UsercentricsSDK.got" count, so any gotConsent next to the
        // failure fails the test.
        assertEquals("[UsercentricsSDK.gotFailure()]", EngineLog.calls("UsercentricsSDK.got").toString());
    }

    private void awaitReady() {
        boolean[] ready = new boolean[1];
        // A one-element array because Java lambdas can capture only effectively final locals.
        // Kotlin function types need Unit.INSTANCE returned. Errors are ignored, so a failed start
        // only shows up as an await timeout.
        UsercentricsApi.registerCallbacks(status -> { ready[0] = true; return kotlin.Unit.INSTANCE; }, error -> kotlin.Unit.INSTANCE);
        await(() -> ready[0]);
    }

    /**
     * Keeps the parsed save bodies whose action matches. optString gives an empty string for a
     * missing action, and that never matches. A body that is not JSON fails the test.
     */
    private List<JSONObject> saves(String action) {
        List<JSONObject> saves = new ArrayList<>();
        for (String body : server.saved()) {
            try {
                JSONObject save = new JSONObject(body);
                if (action.equals(save.optString("action"))) {
                    saves.add(save);
                }
            } catch (JSONException e) {
                throw new AssertionError(e);
            }
        }
        return saves;
    }

    /**
     * Checks before each wait, so a condition that is already true returns without idling. Each
     * poll costs at least 20 ms.
     */
    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle(20);
        }
    }

    /**
     * Runs the queued main-looper tasks, sleeps so background threads can progress, then runs
     * again whatever they posted. The interrupt flag is restored if the sleep is interrupted.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
