/*
 * Starts the whole app once, to look at rather than to assert on: local servers for error reports,
 * support, telemetry and consent come up first, then the manifest's providers and GameApp, then
 * the consent SDK is pointed at the consent server. The resulting view tree is printed and drawn
 * to a PNG; NATIVE graphics mode makes the drawing produce real pixels.
 */
package com.sellerex.titan;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.milalor.collector.TelemetryCollector;
import com.sellerex.titan.consent.ConsentServer;
import com.sellerex.titan.collector.SentryCollector;
import com.usercentrics.sdk.UsercentricsOptions;

import java.io.FileOutputStream;

import app.consent4.UsercentricsApi;
import standin.SupportBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: launches GameApp as a launcher would (create, start, resume), prints what the screen
 * holds and saves a screenshot to target/screenshot.png. Run by README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The stand-in servers that the app's settings point at, then the app's process start.
        SentryCollector collector = SentryCollector.start(38421);
        SupportBackend.start();
        TelemetryCollector.start();
        ConsentServer consentServer = ConsentServer.start(0);
        // Providers first, as a real process start creates them before any activity.
        ManifestProviders.install();
        GameApp app = Robolectric.buildActivity(GameApp.class).create().start().resume().visible().get();
        // The consent SDK's custom-domains option points it at the stand-in consent server.
        UsercentricsOptions options = new UsercentricsOptions();
        options.s(ConsentServer.RULESET_ID);
        options.q(true);
        options.setDomains(consentServer.domains());
        // Initialized after the activity exists, with the options built above.
        UsercentricsApi.initialize(app, options);
        // Runs the work posted during start and consent initialization, so the dump and screenshot
        // show its result.
        ShadowLooper.idleMainLooper();
        View root = app.getWindow().getDecorView();
        System.out.println("Started " + app.getClass().getName() + ", engine loaded: " + GameApp.isNativeLibraryLoaded());
        print(root, "");
        // createBitmap throws for a width or height of 0, so an unlaid-out root still gives a 1x1
        // image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A -Dscreenshot system property overrides the output path.
        String path = System.getProperty("screenshot", "target/screenshot.png");
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + path + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
        collector.stop();
    }

    static void print(View view, String indent) {
        // Only ids above 0 are looked up; View.NO_ID (-1) has no resource name.
        String id = view.getId() > 0 ? " id=" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof android.widget.TextView ? " \"" + ((android.widget.TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text + " " + view.getWidth() + "x" + view.getHeight()
                + (view.getVisibility() == View.VISIBLE ? "" : " hidden"));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Each level of nesting adds two spaces of indent.
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
