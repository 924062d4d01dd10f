/*
 * Declares config keys for a target's name, typed as String, and its Class. It also has an
 * abstract resolveName(String) that each implementer must define.
 */
package app.camera.core;

import app.snapshot.ConfigHolder;
import app.snapshot.InputDeviceTracker;

public interface TargetConfig extends ConfigHolder {
    InputDeviceTracker.Key TARGET_NAME = InputDeviceTracker.Key.create("camerax.core.target.name", String.class);
    InputDeviceTracker.Key TARGET_CLASS = InputDeviceTracker.Key.create("camerax.core.target.class", Class.class);

    String resolveName(String name);
}
