/*
 * Gives components a facade over the delegate held by ServiceBase, so it keeps no state of its
 * own. Each method forwards to one delegate call. The thread checks go through the object returned
 * by delegate.zzl().
 */
package app.strings;

import com.google.android.gms.common.internal.Preconditions;

public abstract class AppComponentBase extends ServiceBase implements ServiceHost {
    /**
     * Java requires super(context) to run first, so a null context reaches ServiceBase before this
     * check rejects it.
     */
    public AppComponentBase(MeasurementContext context) {
        super(context);
        Preconditions.checkNotNull(context);
    }

    @Override
    public void checkOnThread() {
        delegate.zzl().checkOnThread();
    }

    @Override
    public void checkState() {
        delegate.throwIllegalState();
    }

    @Override
    public void checkOffThread() {
        delegate.zzl().checkOffThread();
    }

    public SessionTimer getAppStore() {
        return delegate.getHelper();
    }

    public AppInfoCollector getAppSettings() {
        return delegate.getPolicy();
    }

    public Settings2 getAppPreferences() {
        return delegate.getConfig();
    }

    public EventManager getExecutorService() {
        return delegate.getEventManager();
    }

    public ScreenTracker getSettingsHolder() {
        return delegate.getMetadata();
    }

    public MeasurementServiceClient2 getConfigStore() {
        return delegate.getStorage();
    }

    public RemoteConfigService getFeatureFlags() {
        return delegate.getDispatcher2();
    }
}
