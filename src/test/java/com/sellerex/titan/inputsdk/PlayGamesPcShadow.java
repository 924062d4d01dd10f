package com.sellerex.titan.inputsdk;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;

/**
 * A device with Google Play Games on PC: its package manager reports the system features asked
 * for, the input-mapping service's among them.
 */
@Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
public class PlayGamesPcShadow extends ShadowApplicationPackageManager {

    @Implementation
    @Override
    protected boolean hasSystemFeature(String name) {
        return true;
    }
}
