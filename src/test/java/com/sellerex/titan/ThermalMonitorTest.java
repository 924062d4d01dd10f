/*
 * Drives ThermalMonitor through a started GameApp, setting thermal statuses with Robolectric's
 * ShadowPowerManager before, during and after a session. The session is opened by startSession and
 * closed by endSession. The returned SessionResult is checked for its start, lowest, highest and
 * end status, and the Sentry scope for the breadcrumbs the changes left. The second test stops the
 * activity mid-session to show that a change made in the background does not reach the recorded
 * range.
 */
package com.sellerex.titan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.PowerManager;

import io.sentry.Breadcrumb;
import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class ThermalMonitorTest {

    @Test
    public void statusChangesInTheForegroundWidenTheSessionAndASevereOneIsReported() {
        ManifestProviders.install();
        GameApp app = Robolectric.buildActivity(GameApp.class).setup().get();
        ShadowPowerManager power = shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE));
        ThermalMonitor monitor = ThermalMonitor.getInstance();
        // Fails early if the platform status API is unavailable, since every assertion below
        // depends on reading it.
        assertTrue(ThermalMonitor.isThermalStatusAvailable());

        power.setCurrentThermalStatus(PowerManager.THERMAL_STATUS_LIGHT);
        // Runs any callback the status change posted to the main looper, so the monitor sees LIGHT
        // before the session begins.
        ShadowLooper.idleMainLooper();
        monitor.startSession(app, "level-1");
        power.setCurrentThermalStatus(PowerManager.THERMAL_STATUS_SEVERE);
        ShadowLooper.idleMainLooper();
        power.setCurrentThermalStatus(PowerManager.THERMAL_STATUS_NONE);
        ShadowLooper.idleMainLooper();
        // Trace: the session starts at LIGHT, rises to SEVERE and drops to NONE, so min is NONE,
        // max is SEVERE and end is NONE.
        ThermalMonitor.SessionResult result = monitor.endSession(app, "level-1");

        assertTrue(result.success);
        assertEquals(PowerManager.THERMAL_STATUS_LIGHT, result.statusAtStart);
        assertEquals(PowerManager.THERMAL_STATUS_NONE, result.minStatus);
        assertEquals(PowerManager.THERMAL_STATUS_SEVERE, result.maxStatus);
        assertEquals(PowerManager.THERMAL_STATUS_NONE, result.statusAtEnd);
        // Only the SEVERE change leaves a breadcrumb, at WARNING level; LIGHT came before the
        // session and NONE adds none.
        List<String> crumbs = new ArrayList<>();
        Sentry.configureScope(scope -> {
            for (Breadcrumb crumb : scope.getBreadcrumbs()) {
                crumbs.add(crumb.getLevel() + " " + crumb.getMessage());
            }
        });
        assertEquals("[WARNING Thermal status severe]", crumbs.toString());
    }

    @Test
    public void changesInTheBackgroundLeaveTheSessionAlone() {
        ManifestProviders.install();
        ActivityController<GameApp> controller = Robolectric.buildActivity(GameApp.class).setup();
        GameApp app = controller.get();
        ShadowPowerManager power = shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE));
        ThermalMonitor monitor = ThermalMonitor.getInstance();

        monitor.startSession(app, "level-2");
        // Pausing and stopping the activity puts the app in the background before the CRITICAL
        // change.
        controller.pause().stop();
        power.setCurrentThermalStatus(PowerManager.THERMAL_STATUS_CRITICAL);
        ShadowLooper.idleMainLooper();
        ThermalMonitor.SessionResult result = monitor.endSession(app, "level-2");

        // The CRITICAL reading does not widen the range, yet statusAtEnd still shows it.
        assertEquals(PowerManager.THERMAL_STATUS_NONE, result.maxStatus);
        assertEquals(PowerManager.THERMAL_STATUS_CRITICAL, result.statusAtEnd);
    }
}
