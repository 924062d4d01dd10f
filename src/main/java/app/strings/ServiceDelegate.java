/*
 * Abstract base that forwards each accessor and each thread or queue operation to one
 * MeasurementContext given at construction. Preconditions.checkNotNull rejects a null context, so
 * subclasses always have a context to reach settings, storage, preferences, clock, logger and
 * dispatcher.
 */
package app.strings;

import android.content.Context;

import app.platform.Clock;

import com.google.android.gms.common.internal.Preconditions;

public abstract class ServiceDelegate implements ServiceHost {
    public final MeasurementContext delegate;

    public ServiceDelegate(MeasurementContext context) {
        Preconditions.checkNotNull(context);
        delegate = context;
    }

    /**
     * Accessor names differ from the context methods they call (getHelper returns getSettings4),
     * so renaming either side changes which object callers receive.
     */
    public AppConfig getHelper() {
        return delegate.getSettings4();
    }

    public AccountCheckHelper getEventLogger() {
        return delegate.getQueue();
    }

    public BundleFormatter getServiceInfo() {
        return this.delegate.getStore();
    }

    public AppServices getController() {
        return this.delegate.getPreferences();
    }

    public AppSettings4 getRandomSource() {
        return this.delegate.getUtils();
    }

    /**
     * flushQueue and ensureThread fetch the dispatcher afresh on each call; disconnect forwards to
     * the context's throwIllegalState.
     */
    public void flushQueue() {
        this.delegate.getDispatcher().flushQueue();
    }

    public void disconnect() {
        this.delegate.throwIllegalState();
    }

    public void ensureThread() {
        this.delegate.getDispatcher().ensureThread();
    }

    @Override
    public Context getContext() {
        return this.delegate.getContext();
    }

    @Override
    public Clock getClock() {
        return this.delegate.getClock();
    }

    @Override
    public AppRegistry getSettings() {
        return this.delegate.getSettings();
    }

    @Override
    public Logger getEventSink() {
        return this.delegate.getEventSink();
    }

    @Override
    public TaskExecutor getDispatcher() {
        return this.delegate.getDispatcher();
    }
}
