/*
 * Declares the config key, typed as Executor, for an I/O executor stored in a ConfigHolder.
 */
package app.camera.core;

import java.util.concurrent.Executor;

import app.snapshot.ConfigHolder;
import app.snapshot.InputDeviceTracker;

public interface IoExecutorConfig extends ConfigHolder {
    InputDeviceTracker.Key IO_EXECUTOR = InputDeviceTracker.Key.create("camerax.core.io.ioExecutor", Executor.class);

}
