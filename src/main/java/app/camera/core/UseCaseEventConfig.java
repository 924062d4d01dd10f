/*
 * Declares the config key for a q_2.b_2 event callback, plus an abstract wrapCallback that takes
 * and returns such a callback.
 */
package app.camera.core;

import androidx.camera.core.q_2;

import app.snapshot.ConfigHolder;
import app.snapshot.InputDeviceTracker;

public interface UseCaseEventConfig extends ConfigHolder {
    InputDeviceTracker.Key USE_CASE_EVENT_CALLBACK = InputDeviceTracker.Key.create("camerax.core.useCaseEventCallback", q_2.b_2.class);

    q_2.b_2 wrapCallback(q_2.b_2 callback);
}
