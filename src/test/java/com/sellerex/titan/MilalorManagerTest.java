/*
 * Exercises MilalorManager inside a Robolectric GameApp: each test calls MilalorManager.enable,
 * then drives segments, key values, input events or lifecycle calls and checks up to three
 * observers, namely the EventTracker held in Milalor.milalorManager, the engine calls recorded in
 * EngineLog, and the requests TelemetryCollector received. The @Before step resets the static SDK
 * state before the activity is built and marks the engine log after it is up. The @After step
 * stops the SDK's sensor thread so it does not run on into the next test.
 */
package com.sellerex.titan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.milalor.collector.TelemetryCollector;
import com.milalor.mobile.sdk.Milalor;
import com.milalor.mobile.sdk.MilalorWindowCallback;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSensor;

import java.util.List;

import unnamed.EventTracker;

@RunWith(RobolectricTestRunner.class)
public class MilalorManagerTest {

    /**
     * Built fresh before each test; its window is where the SDK's window callback is installed and
     * where the tests dispatch input.
     */
    private GameApp app;

    @Before
    public void startApp() throws Exception {
        TelemetryCollector.start();
        // Drops requests left by an earlier test, so that await only finds what this test caused.
        TelemetryCollector.clear();
        // These flags are static and outlive a test: a previous enable leaves initialized set and
        // disablingKeepsItOff leaves disabled set, so without the reset a test would inherit
        // either.
        MilalorManager.initialized = false;
        MilalorManager.disabled = false;
        // A new tracker, so the sensor thread, reporter buffers and initialized flag of an earlier
        // test are not reused.
        Milalor.milalorManager = new EventTracker();
        app = Robolectric.buildActivity(GameApp.class).setup().get();
        // Marked after the activity is set up, so EngineLog.calls returns only the calls this test
        // causes, not those of the app's start.
        EngineLog.mark();
    }

    @After
    public void stopSdkThread() throws InterruptedException {
        EventTracker tracker = Milalor.milalorManager;
        // Null when the SDK never started its sensor thread, for example when it was disabled.
        if (tracker.sensorThread != null) {
            Looper looper = tracker.sensorThread.handler.getLooper();
            // quitSafely lets the messages already queued run before the looper stops; the join
            // waits at most 20000 ms for the thread to end.
            looper.quitSafely();
            looper.getThread().join(20000);
        }
    }

    @Test
    public void enableStartsTheSdkWithTheBuildConfigToken() throws Exception {
        // A second argument of 1 makes the SDK log through the engine while 0 logs nothing (see
        // productionLogsNothing); the third caps how many segments are sent, as
        // segmentsBeyondTheMaximumAreDropped shows with 1.
        MilalorManager.enable(true, 1, 10, 500);

        assertTrue(Milalor.milalorManager.initialized);
        assertTrue(app.getWindow().getCallback() instanceof MilalorWindowCallback);
        // Waits up to 20000 ms for a request named init; the next line fails if none arrived in
        // time.
        TelemetryCollector.Received init = TelemetryCollector.await("init", 20000);
        assertNotNull(init);
        // 202 is the HTTP Accepted status the collector answered with.
        assertEquals(202, init.status);
        assertEquals("YOUR_MILALOR_APP_TOKEN", new JSONObject(init.body).getString("appToken"));
        // The init segment goes through the engine exactly once.
        assertEquals(1, EngineLog.calls("MilalorManager.sendJsonSegments(init,").size());
        // DEVELOPMENT logs at INFO and above through the engine.
        List<String> logs = EngineLog.calls("MilalorManager.onLog(");
        assertFalse(logs.isEmpty());
        for (String line : logs) {
            // The regex keeps only the first argument, so "MilalorManager.onLog(4, ...)" yields 4
            // and passes while 3 would fail; the line itself is the failure message.
            assertTrue(line, Integer.parseInt(line.replaceAll("^MilalorManager\\.onLog\\((\\d+),.*", "$1")) >= 4);
        }
    }

    @Test
    public void productionLogsNothing() throws Exception {
        MilalorManager.enable(true, 0, 10, 500);

        // Awaiting init first lets the SDK's start-up finish before the log count is taken, so a
        // zero is not merely too early.
        assertNotNull(TelemetryCollector.await("init", 20000));
        assertEquals(0, EngineLog.calls("MilalorManager.onLog(").size());
    }

    @Test
    public void touchesAndKeysOnTheGameViewAreRecorded() {
        MilalorManager.enable(true, 1, 10, 500);
        View decor = app.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();

        decor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 20f, 0));
        decor.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 0));

        EventTracker tracker = Milalor.milalorManager;
        // Both reporter buffers are expected at index 0 after the touch and the key event.
        assertEquals(0, tracker.reporter.touchBuffer.index);
        assertEquals(0, tracker.reporter.keyBuffer.index);
        // The touch reaches the engine once, as ACTION_DOWN (0) at x 10, y 20; the key event is
        // not in this list because the filter only matches nOnTouchEvent.
        assertEquals("[GameApp.nOnTouchEvent(0, 10, 20, 0)]", EngineLog.calls("GameApp.nOnTouchEvent").toString());
    }

    @Test
    public void aSegmentReachesTheEngineGzippedAndTheCollector() throws Exception {
        MilalorManager.enable(true, 1, 10, 500);
        View decor = app.getWindow().getDecorView();

        MilalorManager.beginSegment("battle");
        MilalorManager.setKeyValue("PlayerId", "player-7");
        MilalorManager.setKeyValue("arena", "3");
        long now = SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 20f, 0));
        // A down and an up, so the segment's motion array holds 2 entries.
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10f, 20f, 0));
        MilalorManager.endSegment();

        List<String> sent = EngineLog.calls("MilalorManager.sendJsonSegments(battle,");
        assertEquals(1, sent.size());
        // The engine call ends with the byte count and the first two bytes in hex; 1f8b is the
        // gzip header, so the segment reached the engine compressed.
        assertTrue(sent.get(0), sent.get(0).endsWith("bytes, 1f8b)"));
        TelemetryCollector.Received battle = TelemetryCollector.await("battle", 20000);
        assertNotNull(battle);
        assertEquals(202, battle.status);
        JSONObject json = new JSONObject(battle.body);
        assertEquals("player-7", json.getString("userId"));
        assertEquals("3", json.getJSONObject("keyValues").getString("arena"));
        assertEquals(2, json.getJSONArray("motion").length());
    }

    @Test
    public void aSegmentsTextBeyondLatin1ReachesTheCollectorIntact() throws Exception {
        MilalorManager.enable(true, 1, 10, 500);

        MilalorManager.beginSegment("battle");
        MilalorManager.setKeyValue("arena", "Łódź");
        MilalorManager.endSegment();

        TelemetryCollector.Received battle = TelemetryCollector.await("battle", 20000);
        assertNotNull(battle);
        assertEquals("Łódź", new JSONObject(battle.body).getJSONObject("keyValues").getString("arena"));
    }

    @Test
    public void segmentsBeyondTheMaximumAreDropped() {
        // With a maximum of 1 segment the first is sent and the second dropped.
        MilalorManager.enable(true, 1, 1, 500);

        MilalorManager.beginSegment("first");
        MilalorManager.endSegment();
        MilalorManager.beginSegment("second");
        MilalorManager.endSegment();

        assertEquals(1, EngineLog.calls("MilalorManager.sendJsonSegments(first,").size());
        assertEquals(0, EngineLog.calls("MilalorManager.sendJsonSegments(second,").size());
    }

    @Test
    public void pauseAndResumeStopAndRestartSampling() {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // Without an accelerometer the SDK has no sensor to register its listener for, and the
        // assertion below could not hold.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        MilalorManager.enable(true, 1, 10, 500);
        EventTracker tracker = Milalor.milalorManager;
        assertTrue(shadowOf(sensors).hasListener(tracker.sensorHub));

        MilalorManager.onPause();
        assertFalse(shadowOf(sensors).hasListener(tracker.sensorHub));

        MilalorManager.onResume();
        assertTrue(shadowOf(sensors).hasListener(tracker.sensorHub));
    }

    @Test
    public void disablingKeepsItOff() {
        // Disabling first makes the later enable a no-op: no callback, no initialization and no
        // segments.
        MilalorManager.enable(false, 1, 10, 500);
        MilalorManager.enable(true, 1, 10, 500);

        MilalorManager.beginSegment("battle");
        MilalorManager.endSegment();

        assertFalse(Milalor.milalorManager.initialized);
        assertFalse(app.getWindow().getCallback() instanceof MilalorWindowCallback);
        assertEquals(0, EngineLog.calls("MilalorManager.sendJsonSegments(").size());
    }
}
