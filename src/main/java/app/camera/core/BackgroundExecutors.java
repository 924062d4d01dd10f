/*
 * Asks the config's getOrDefault for BACKGROUND_EXECUTOR, passing the supplied executor as the
 * default, and casts the result to Executor.
 */
package app.camera.core;

import java.util.concurrent.Executor;

public abstract class BackgroundExecutors {

    public static Executor getBackgroundExecutor(BackgroundExecutorConfig backgroundExecutorConfig, Executor executor) {
        return (Executor) backgroundExecutorConfig.getOrDefault(BackgroundExecutorConfig.BACKGROUND_EXECUTOR, executor);
    }
}
