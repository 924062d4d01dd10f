/*
 * Checks that LocationService, once started, asks GameApp for the fine location permission and, on
 * grant, sends the cached last-known fix and then live fixes to the engine under the id given to
 * init, stopping after stopUpdatingLocation. A refused permission sends nothing, and in both cases
 * GameApp's activity event listeners end up empty.
 */
package com.sellerex.titan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LocationServiceTest {

    /**
     * Builds a fix with 5 m accuracy stamped with the current time.
     */
    private static Location fix(String provider, double latitude, double longitude) {
        Location location = new Location(provider);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(5f);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    @Test
    public void sendsTheCachedFixThenLiveFixesUntilStopped() {
        GameApp app = Robolectric.buildActivity(GameApp.class).setup().get();
        ShadowLocationManager locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(LocationManager.GPS_PROVIDER, 48.1, 11.5));
        // currentLocation is static and may hold a fix from an earlier test, so it is cleared
        // first.
        LocationService.currentLocation = null;

        LocationService service = new LocationService();
        service.init(77L);
        EngineLog.mark();
        service.startUpdatingLocation();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(app).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The permission is granted on the shadow application before the result arrives, so later
        // checks see it; 1 is the request code reported back.
        app.onRequestPermissionsResult(1, new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
                new int[] {PackageManager.PERMISSION_GRANTED});
        ShadowLooper.idleMainLooper();
        locations.simulateLocation(fix(LocationManager.GPS_PROVIDER, 52.5, 13.4));
        ShadowLooper.idleMainLooper();
        service.stopUpdatingLocation();
        locations.simulateLocation(fix(LocationManager.GPS_PROVIDER, 40.0, -3.7));
        ShadowLooper.idleMainLooper();

        // Coordinates are logged with six decimals after id 77: the cached 48.1, 11.5 fix, then
        // the live 52.5, 13.4 one; the fix sent after stop must not appear.
        assertEquals("[LocationService.locationChanged(77, 48.100000, 11.500000),"
                + " LocationService.locationChanged(77, 52.500000, 13.400000)]",
                EngineLog.calls("LocationService.locationChanged").toString());
        // The listener added for the permission result is removed again.
        assertTrue(app.activityEventListeners.isEmpty());
    }

    @Test
    public void aRefusedPermissionSendsNothing() {
        GameApp app = Robolectric.buildActivity(GameApp.class).setup().get();
        ShadowLocationManager locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(LocationManager.GPS_PROVIDER, 48.1, 11.5));

        LocationService service = new LocationService();
        service.init(78L);
        EngineLog.mark();
        service.startUpdatingLocation();
        app.onRequestPermissionsResult(1, new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
                new int[] {PackageManager.PERMISSION_DENIED});
        locations.simulateLocation(fix(LocationManager.GPS_PROVIDER, 52.5, 13.4));
        ShadowLooper.idleMainLooper();

        assertEquals("[]", EngineLog.calls("LocationService.locationChanged").toString());
        assertTrue(app.activityEventListeners.isEmpty());
    }
}
