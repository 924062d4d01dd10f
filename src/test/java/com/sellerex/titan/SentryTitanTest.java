/*
 * Checks SentryTitan's bridge to the Sentry SDK end to end: before each test the manifest's
 * providers and GameApp are created, the DSN is read from the manifest meta-data and a
 * SentryCollector listens on that DSN's port, so events the SDK sends land in collector.events().
 * Each test calls SentryTitan, flushes the SDK and parses the collected JSON; the collector is
 * stopped after each test.
 */
package com.sellerex.titan;

import static org.junit.Assert.assertEquals;

import android.content.pm.PackageManager;
import android.net.Uri;

import com.sellerex.titan.collector.SentryCollector;

import io.sentry.Sentry;

import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SentryTitanTest {

    private SentryCollector collector;

    @Before
    public void startCollector() throws Exception {
        ManifestProviders.install();
        GameApp app = Robolectric.buildActivity(GameApp.class).setup().get();
        String dsn = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA)
                .metaData.getString("io.sentry.dsn");
        // Only the port is taken from the DSN; the collector listens there so the SDK's sends
        // reach it.
        collector = SentryCollector.start(Uri.parse(dsn).getPort());
    }

    @After
    public void stopCollector() {
        collector.stop();
    }

    @Test
    public void aCapturedErrorArrivesWithItsMessageLevelTagsAndBreadcrumbs() throws Exception {
        // An INFO message is kept as a breadcrumb, not sent as an event, so only one event is
        // collected below.
        SentryTitan.captureMessage("Loaded level 3", "game", SentryTitan.SentryLevel.INFO);
        // Level 4 is sent as "error", each tag name becomes a tag with value "true", and the last
        // argument becomes the fingerprint.
        SentryTitan.addEventByParams("Shader failed to compile", 4, new String[] {"render"}, "shader");
        // Waits up to 5000 ms for queued events to be sent before the collector is read.
        Sentry.flush(5000);

        List<String> events = collector.events();
        assertEquals(1, events.size());
        JSONObject event = new JSONObject(events.get(0));
        assertEquals("Shader failed to compile", event.getJSONObject("message").getString("message"));
        assertEquals("error", event.getString("level"));
        assertEquals("true", event.getJSONObject("tags").getString("render"));
        assertEquals("[\"shader\"]", event.getJSONArray("fingerprint").toString());
        JSONObject crumb = event.getJSONArray("breadcrumbs").getJSONObject(0);
        assertEquals("Loaded level 3", crumb.getString("message"));
        assertEquals("game", crumb.getString("category"));
    }

    @Test
    public void anEmptyExtraKeepsTheDefaultGrouping() throws Exception {
        // Level 3 is sent as "warning"; with null tags and an empty last argument the fingerprint
        // stays empty.
        SentryTitan.addEventByParams("Low memory", 3, null, "");
        Sentry.flush(5000);

        JSONObject event = new JSONObject(collector.events().get(0));
        assertEquals("warning", event.getString("level"));
        assertEquals(0, event.getJSONArray("fingerprint").length());
    }
}
