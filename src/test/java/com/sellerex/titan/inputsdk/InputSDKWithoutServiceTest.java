/*
 * Without the PlayGamesPcShadow, Robolectric's package manager does not report the input-mapping
 * feature, so registering a map built from one action and one group leaves InputMappingManager
 * with no map.
 */
package com.sellerex.titan.inputsdk;

import static org.junit.Assert.assertNull;

import com.google.android.libraries.play.hpe.InputMappingManager;
import com.sellerex.titan.GameApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InputSDKWithoutServiceTest {

    @Test
    public void aDeviceWithoutTheServiceGetsNoInputMap() {
        // Clears any map a previous test left, so the null below comes from this registration.
        InputMappingManager.reset();
        GameApp app = Robolectric.buildActivity(GameApp.class).setup().get();
        InputSDKProvider.addAction("Jump", 1, new int[] {62}, true, "jump");
        InputSDKProvider.addGroup("Moves", 10, new int[] {1}, true, "moves");

        InputSDKProvider.registerInputMap(app, "map", 7, true, new int[] {111});
        assertNull(InputMappingManager.inputMap());
    }
}
