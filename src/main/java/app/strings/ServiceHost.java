package app.strings;

import android.content.Context;

import app.platform.Clock;

/**
 * Provides shared services to components.
 */
public interface ServiceHost {

    /**
     * Returns the context.
     */
    Context getContext();

    /**
     * Returns the clock.
     */
    Clock getClock();

    /**
     * Returns the task executor.
     */
    TaskExecutor getDispatcher();

    /**
     * Returns the logger.
     */
    Logger getEventSink();

    /**
     * Returns the settings.
     */
    AppRegistry getSettings();
}
