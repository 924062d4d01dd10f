/*
 * Tracks the device position and forwards each accepted fix to native code through
 * locationChanged, tagged with the handle that init stored. startUpdatingLocation checks the
 * fine-location permission. If it is held, tracking starts at once. If not, this object registers
 * as an activity event listener and requests permissions, and onRequestPermissionsResult starts
 * tracking when they are granted. startLocationTracking first pushes the best cached fix, then
 * subscribes to the best enabled provider. The static currentLocation is the shared best fix:
 * getBestLastLocation reads and replaces it through isBetterLocation, and onLocationChanged
 * overwrites it.
 */
package com.sellerex.titan;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;

import io.sentry.android.core.n1_2;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class LocationService
    implements LocationListener, GameApp.ActivityEventListener
{
    /**
     * Static, so every instance shares one best fix; getBestLastLocation uses it as the baseline
     * that cached fixes must beat.
     */
    public static Location currentLocation;
    public final GameApp app = GameApp.getInstance();
    /**
     * Holds one entry, built by decodeChars when the object is constructed. It is what
     * startUpdatingLocation requests and what onRequestPermissionsResult checks against the
     * granted results.
     */
    public final String permissions[] = {
        new String(decodeChars(910861329 + 1040987881 + 1)).intern()
    };
    /**
     * Stays 0 until init is called; onLocationChanged passes whatever value it holds at the moment
     * a fix arrives.
     */
    public long nativeHandle;
    /**
     * Set by startLocationTracking to the provider that updates were requested from, or null when
     * none was enabled.
     */
    public String provider;
    public final LocationManager locationManager;

    public LocationService()
    {
        // The system service name is assembled at run time
        char[] serviceName = new char[8];
        serviceName[4] = (char) (0xffff827e ^ 0xffff820a);
        serviceName[2] = (char) (serviceName[4] ^ 0x17);
        serviceName[7] = (char) (serviceName[4] ^ 0x1a);
        serviceName[1] = (char) (serviceName[2] ^ 0xc);
        serviceName[6] = (char) (serviceName[4] ^ 0x1b);
        serviceName[0] = (char) (serviceName[4] ^ 0x18);
        serviceName[3] = (char) (serviceName[7] ^ 0xf);
        serviceName[5] = (char) (serviceName[0] ^ 5);
        // The characters are filled out of index order because each one derives from one set
        // earlier; index 4 must come first since most of the others depend on it.
        locationManager = (LocationManager)app.getSystemService(new String(serviceName).intern());
    }

    public final Location getBestLastLocation()
    {
        // Either call can return null. isBetterLocation rejects a null candidate, so a missing fix
        // never replaces the current one.
        Location networkLocation = locationManager.getLastKnownLocation("network");
        Location gpsLocation = locationManager.getLastKnownLocation("gps");
        // The GPS fix is compared first. The network fix is then compared against the result,
        // which may already be the GPS fix, so the newer or more accurate of the two wins.
        if(isBetterLocation(gpsLocation, currentLocation))
            currentLocation = gpsLocation;
        if(isBetterLocation(networkLocation, currentLocation))
            currentLocation = networkLocation;
        return currentLocation;
    }

    public final boolean isSameProvider(String provider1, String provider2)
    {
        // Two null providers count as the same provider, and a null paired with a non-null
        // provider counts as different.
        if(provider1 == null)
            return provider2 == null;
        else
            return provider1.equals(provider2);
    }

    public final void logMessage(String s)
    {
        // Logging is a no-op
    }

    public final void startLocationTracking()
    {
        final LocationService loc = this;
        // Both the provider lookup and the update request run on the UI thread. The caller returns
        // before tracking has actually started.
        GameApp.getInstance().runOnUiThread(new Runnable() {
            public void run() {

                try
                {
                    Location lastLocation;

                    lastLocation = getBestLastLocation();
                    if(lastLocation != null)
                    {
                        // Sends the cached fix to native code right away, so a position is
                        // available before the first live update, which can take seconds or never
                        // come.
                        onLocationChanged(lastLocation);
                    }
                    Criteria criteria = new Criteria();
                    // Passing true to getBestProvider considers only enabled providers, so null
                    // means none is usable and no updates are requested.
                    criteria.setAccuracy(Criteria.ACCURACY_FINE);
                    provider = locationManager.getBestProvider(criteria, true);
                    if(provider == null)
                    {
                        n1_2.f("LocationService", "LocationService.startLocationTracking.run mProvider = null");
                        return;
                    }
                    // Requests updates at most once per 1000 ms and only after a move of at least
                    // 10 m; each update arrives through onLocationChanged with this object as
                    // listener.
                    locationManager.requestLocationUpdates(provider, 1000L, 10F, loc);
                    return;
                }
                catch(SecurityException securityexception)
                {
                    // Reached when the location permission is not held; tracking then stays off
                    // and nothing is retried.
                    n1_2.g("LocationService", "Security Exception while starting tracking location", securityexception);
                }
                return;
            }
        });
    }

    public void init(long handle)
    {
        // Must be called before any fix arrives, or native code receives a handle of 0.
        nativeHandle = handle;
    }

    /**
     * Reads the system location mode. A missing setting is logged and reported as disabled.
     */
    public boolean isEnabled()
    {
        boolean flag;
        flag = true;
        try
        {
            int locationMode = Settings.Secure.getInt(app.getContentResolver(), "location_mode");
            // LOCATION_MODE_OFF is the only value treated as disabled; sensors-only,
            // battery-saving and high-accuracy modes all return true.
            if(locationMode != Settings.Secure.LOCATION_MODE_OFF)
                flag = true;
            else
                flag = false;
        }
        catch(android.provider.Settings.SettingNotFoundException settingnotfoundexception)
        {
            n1_2.g("LocationService", "Error checking location mode", settingnotfoundexception);
            return false;
        }
        return flag;
    }

    /**
     * Decides whether location should replace currentBestLocation. A null candidate never wins,
     * and any non-null candidate beats a null current fix.
     */
    public final boolean isBetterLocation(Location location, Location currentBestLocation)
    {
        if(currentBestLocation == null && location != null)
            return true;
        if(location == null)
            return false;
        // getTime is in milliseconds, so a positive delta means the candidate is newer.
        long timeDelta = location.getTime() - currentBestLocation.getTime();
        boolean isSignificantlyNewer;
        boolean isSignificantlyOlder;
        boolean isNewer;
        int accuracyDelta;
        boolean isLessAccurate;
        boolean isMoreAccurate;
        boolean isSignificantlyLessAccurate;
        boolean isFromSameProvider;

        // 0x1d4c0 is 120000 ms, two minutes. A candidate more than two minutes newer wins at once,
        // whatever its accuracy.
        if(timeDelta > 0x1d4c0L)
        {
            isSignificantlyNewer = true;
        } else
        {
            isSignificantlyNewer = false;
        }
        // A candidate more than two minutes older loses at once, even if it is more accurate.
        if(timeDelta < -0x1d4c0L)
        {
            isSignificantlyOlder = true;
        } else
        {
            isSignificantlyOlder = false;
        }
        if(timeDelta > 0L)
        {
            isNewer = true;
        } else
        {
            isNewer = false;
        }
        if(isSignificantlyNewer)
            return true;
        if(isSignificantlyOlder)
            return false;
        // getAccuracy is a radius in metres, so a positive delta means the candidate is less
        // accurate. The int cast truncates: 10.7 versus 10.2 gives 0, so that pair counts as
        // neither more nor less accurate.
        accuracyDelta = (int)(location.getAccuracy() - currentBestLocation.getAccuracy());
        if(accuracyDelta > 0)
        {
            isLessAccurate = true;
        } else
        {
            isLessAccurate = false;
        }
        if(accuracyDelta < 0)
        {
            isMoreAccurate = true;
        } else
        {
            isMoreAccurate = false;
        }
        // More than 200 m worse counts as significantly less accurate, which blocks only the
        // same-provider rule below.
        if(accuracyDelta > 200)
        {
            isSignificantlyLessAccurate = true;
        } else
        {
            isSignificantlyLessAccurate = false;
        }
        isFromSameProvider = isSameProvider(location.getProvider(), currentBestLocation.getProvider());
        // Example: a candidate 30 s newer at 50 m against a current fix at 20 m has delta 30. It
        // is not more accurate and it is less accurate, so it wins only if both fixes share a
        // provider and 30 does not exceed 200. From a different provider it loses.
        if(isMoreAccurate)
            return true;
        if(isNewer && !isLessAccurate)
            return true;
        return isNewer && !isSignificantlyLessAccurate && isFromSameProvider;
    }

    public void onLocationChanged(final Location location)
    {
        // The static best fix is updated at once on the calling thread; the native call is posted
        // through runOnView and runs later.
        currentLocation = location;
        app.runOnView(new Runnable() {
            public void run() {
                // Reads nativeHandle when the runnable runs, not when the fix arrived.
                locationChanged(nativeHandle, location.getLatitude(), location.getLongitude());
            }
        });
    }

    public void onProviderDisabled(String s)
    {
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append("onProviderDisabled = ");
        stringbuilder.append(s);
        logMessage(stringbuilder.toString());
    }

    public void onProviderEnabled(String s)
    {
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append("onProviderEnabled = ");
        stringbuilder.append(s);
        logMessage(stringbuilder.toString());
    }

    public void onRequestPermissionsResult(int i, String as[], int ai[])
    {
        // 1 is the request code that startUpdatingLocation passes to requestPermissions, so
        // results for other requests are ignored.
        if(i == 1)
        {
            // The listener is removed before results are checked, so a later permission result is
            // not seen unless startUpdatingLocation registers it again.
            app.removeActivityEventListener(this);
            String as1[] = permissions;
            int j = as1.length;
            // Reuses the request-code parameter i as the loop index, which is safe because the
            // code has already been checked. Tracking starts once for each entry of permissions
            // found granted; with the single entry, that is at most once.
            for(i = 0; i < j; i++)
            {
                String s = as1[i];
                boolean flag = false;
                int k = 0;
                do
                {
                    // Scans the returned names in order and stops at the first one that matches
                    // with a grant; ai is indexed in step with as.
                    if(k >= as.length)
                        break;
                    // A permission counts as granted only when it appears in the result with value
                    // PERMISSION_GRANTED. An empty result counts as denied.
                    if(!as[k].equals(s) || ai[k] != PackageManager.PERMISSION_GRANTED)
                    {
                        k++;
                        continue;
                    }
                    flag = true;
                    break;
                } while(true);
                if(flag)
                {
                    startLocationTracking();
                } else
                {
                    n1_2.f("LocationService", "Did not get permissions, can't listen for location. Permission:");
                    n1_2.f("LocationService", s);
                }
            }

        }
    }

    public void onStatusChanged(String s, int i, Bundle bundle)
    {
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append("onStatusChanged provider = ");
        stringbuilder.append(s);
        stringbuilder.append("status = ");
        stringbuilder.append(i);
        logMessage(stringbuilder.toString());
    }

    public boolean showSystemSettings()
    {
        boolean flag;
        flag = false;
        try
        {
            // startActivity runs inside a FutureTask so it can be posted to the UI thread while
            // this thread waits for its outcome.
            FutureTask futuretask = new FutureTask(new Callable() {
                public Boolean call()
                {
                    Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                    app.startActivity(intent);
                    return Boolean.valueOf(true);
                }

            });
            app.runOnUiThread(futuretask);
            try
            {
                // get blocks the calling thread until the task has run on the UI thread, then
                // yields true. If startActivity throws, the failure arrives here wrapped, and its
                // cause is logged.
                flag = ((Boolean)futuretask.get()).booleanValue();
            }
            catch(Exception exception)
            {
                n1_2.e("LocationService", "Call has thrown an exception", exception.getCause());
                return false;
            }
        }
        catch(Exception exception1)
        {
            // flag is still false at this point, so any outer failure reports that the settings
            // screen did not open.
            return flag;
        }
        return flag;
    }

    public void startUpdatingLocation()
    {

        final LocationService loc = this;
        GameApp.getInstance().runOnUiThread(new Runnable() {
            public void run() {

                // When it is missing, the listener is registered before asking so that
                // onRequestPermissionsResult receives the answer.
                if(ContextCompat.checkSelfPermission(app, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED)
                {
                    app.addActivityEventListener(loc);
                    // The result arrives later through onRequestPermissionsResult, which is why
                    // this object must already be registered as a listener.
                    ActivityCompat.requestPermissions(app, permissions, 1);
                } else
                {
                    startLocationTracking();
                }
            }
        });
    }

    @SuppressLint("MissingPermission")
    public void stopUpdatingLocation()
    {

        final LocationService loc = this;

        GameApp.getInstance().runOnUiThread(new Runnable() {
            public void run() {
                try
                {
                    // Stops the updates that startLocationTracking registered, and drops the
                    // permission-result listener in case a request is still outstanding.
                    locationManager.removeUpdates(loc);
                    app.removeActivityEventListener(loc);
                }
                catch(SecurityException securityexception)
                {
                    n1_2.g("LocationService", "Security Exception while stopping tracking location", securityexception);
                }
            }
        });
    }

    // Rebuilds an obfuscated string from its key
    private static char[] decodeChars(int key)
    {
        // Every slot from 0 to 38 is assigned exactly once. Slot 28 comes from the key and every
        // other slot is derived from a slot set before it, so this order of assignments cannot
        // change.
        char[] chars = new char[39];
        chars[28] = (char) (0xffffdab5 ^ key);
        chars[8] = (char) (chars[28] ^ 0x3e);
        chars[37] = (char) (chars[28] ^ 1);
        chars[29] = (char) (chars[8] ^ 0x35);
        chars[21] = (char) (chars[28] ^ 0xd);
        chars[36] = (char) (chars[8] ^ 0x39);
        chars[33] = (char) (chars[37] ^ 0xc);
        chars[34] = (char) (chars[36] ^ 8);
        chars[2] = (char) (chars[36] ^ 0x2d);
        chars[13] = (char) (chars[34] ^ 0x32);
        chars[32] = (char) (chars[34] ^ 0xe);
        chars[7] = (char) (chars[37] ^ 0x61);
        chars[31] = (char) (chars[29] ^ 9);
        chars[25] = (char) (chars[13] ^ 0x2c);
        chars[14] = (char) (chars[32] ^ 0x3c);
        chars[18] = (char) (chars[14] ^ 0x5d);
        chars[12] = (char) (chars[34] ^ 0x28);
        chars[19] = (char) (chars[34] ^ 0);
        chars[22] = (char) (chars[36] ^ 0xc);
        chars[23] = (char) (chars[34] ^ 0x12);
        chars[5] = (char) (chars[22] ^ 0x2c);
        chars[35] = (char) (chars[13] ^ 0x27);
        chars[20] = (char) (chars[14] ^ 0x30);
        chars[30] = (char) (chars[20] ^ 0x1c);
        chars[16] = (char) (chars[7] ^ 0x41);
        chars[1] = (char) (chars[35] ^ 0x3a);
        chars[9] = (char) (chars[34] ^ 0x24);
        chars[27] = (char) (chars[20] ^ 0xa);
        chars[3] = (char) (chars[35] ^ 0x26);
        chars[15] = (char) (chars[12] ^ 0);
        chars[0] = (char) (chars[29] ^ 0x24);
        chars[38] = (char) (chars[36] ^ 7);
        chars[24] = (char) (chars[27] ^ 0x1a);
        chars[4] = (char) (chars[0] ^ 0xe);
        chars[17] = (char) (chars[2] ^ 0xa);
        chars[10] = (char) (chars[18] ^ 0x5c);
        chars[6] = (char) (chars[14] ^ 0x17);
        chars[11] = (char) (chars[38] ^ 0x23);
        chars[26] = (char) (chars[6] ^ 0x22);
        return chars;
    }

    /**
     * Implemented in native code; it receives each fix that onLocationChanged forwards.
     */
    public static native void locationChanged(long handle, double latitude, double longitude);
}
