/*
 * Declares the config key, typed as Executor, under which a background executor is stored in a
 * ConfigHolder.
 */
package app.camera.core;

import java.util.concurrent.Executor;

import app.snapshot.ConfigHolder;
import app.snapshot.InputDeviceTracker;

public interface BackgroundExecutorConfig extends ConfigHolder {
    InputDeviceTracker.Key BACKGROUND_EXECUTOR = InputDeviceTracker.Key.create("camerax.core.thread.backgroundExecutor", Executor.class);

}
