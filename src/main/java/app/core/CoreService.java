/*
 * Builds the support SDK's components from an application, a platform id and a domain, and keeps
 * the most recently built set in a static slot. The constructor makes one private preference store
 * that most components share, then the executors, and passes earlier fields into later components,
 * so the page loader, dispatcher and scheduler share the same device info, settings and threads.
 * Public flags record which SDK screens are open and whether the next config must refresh. The
 * getters give out these same objects, several under more than one name.
 */
package app.core;

import android.app.Application;
import android.content.Context;

import analytics.events.EventReporter;
import app.config.ConfigAccessor;
import app.config.PreferenceStore;
import app.config.SettingsStore;
import app.config.SharedPreferencesStore;
import app.config2.RemoteSettings;
import app.device.DeviceInfo;
import app.dispatch2.ExecutorGroup;
import app.dispatch2.MainThreadExecutor;
import app.dispatch2.ServiceExecutor;
import app.errorlog.SessionManager;
import app.http2.HttpDownloader;
import app.http2.RequestExecutor;
import app.http2.UrlConnectionExecutor;
import app.http2.UrlFactory;
import app.net3.AuthCallbackHandler;
import app.network3.NotificationPresenter;
import app.network3.RequestDispatcher;
import app.resources.PrefixMatcher;
import app.resources.RemoteResourceCache;

import java.util.Map;
import java.util.concurrent.Executors;

/**
 * The support SDK's components, made once by install and shared by its screens, bridge and
 * facade.
 */
public class CoreService {
    /**
     * Null until install runs; each install puts a new set of components here, and callers that
     * held the old instance keep their references to it.
     */
    public static CoreService instance;

    public final Context context;
    public final SettingsStore settings;
    public final DeviceInfo deviceInfo;
    public final ExecutorGroup executors;
    public final RemoteSettings remoteSettings;
    public final EventReporter reporter;
    public final AuthCallbackHandler authHandler;
    public final ConfigAccessor configAccessor;
    public final SessionManager sessionManager;
    public final RequestExecutor httpExecutor;
    public final RemoteResourceCache resourceCache;
    public final PageLoader pageLoader;
    public final NotificationPresenter notifications;
    public final RequestDispatcher requestDispatcher;
    public final SyncScheduler scheduler;

    public boolean chatOpen;
    public boolean helpCenterActive;
    /**
     * Set by writing this public field directly; shouldForceRefresh reads it and clears it.
     */
    public boolean forceRefresh;
    public boolean notificationBlocked;

    public CoreService(Application application, String platformId, String domain) {
        context = application;
        // One store named hs_support backs settings, device info, remote settings, the reporter
        // and the session manager, so all their keys share one namespace.
        PreferenceStore prefs = new SharedPreferencesStore(application, "hs_support", Context.MODE_PRIVATE);
        settings = new SettingsStore(prefs);
        deviceInfo = new DeviceInfo(application, prefs, platformId, domain);
        // Network and storage work runs on the default and outer threads, and work for the
        // screens on the main thread.
        executors = new ExecutorGroup(new ServiceExecutor(Executors.newSingleThreadExecutor()),
                new ServiceExecutor(Executors.newSingleThreadExecutor()), new MainThreadExecutor());
        remoteSettings = new RemoteSettings(prefs);
        // The reporter takes the device info built above, so deviceInfo must be assigned first;
        // PageLoader later reads the platform id through this reporter.
        reporter = new EventReporter(prefs, deviceInfo);
        authHandler = new AuthCallbackHandler(executors);
        configAccessor = new ConfigAccessor(settings);
        sessionManager = new SessionManager(prefs);
        httpExecutor = new UrlConnectionExecutor(new UrlFactory());
        // The cache gets a store of its own, since clearing the cache clears its store.
        resourceCache = new RemoteResourceCache(new SharedPreferencesStore(application, "hs_support_cache", Context.MODE_PRIVATE),
                new HttpDownloader(new UrlFactory()), new PrefixMatcher(), application.getFilesDir().getAbsolutePath(),
                "https://" + domain + "/resources", "meta.json", "1");
        pageLoader = new PageLoader(resourceCache, reporter, domain);
        notifications = new NotificationPresenter(application, deviceInfo, settings, executors);
        requestDispatcher = new RequestDispatcher(deviceInfo, settings, executors, authHandler, httpExecutor, configAccessor);
        // Built last; while resumed it flushes remoteSettings on the main looper every 30 seconds.
        scheduler = new SyncScheduler(remoteSettings);
    }

    /**
     * The lock makes concurrent installs run one after another; each builds a whole new set of
     * components, and whichever runs last stays in instance.
     */
    public static synchronized CoreService install(Application application, String platformId, String domain) {
        instance = new CoreService(application, platformId, domain);
        return instance;
    }

    /**
     * Returns null before the first install.
     */
    public static CoreService getInstance() {
        return instance;
    }

    /**
     * False when either the platform id or the domain is blank, since DeviceInfo checks both.
     */
    public boolean isConfigured() {
        return deviceInfo.hasAuthConfiguration();
    }

    /**
     * True once after the user changed, so the next config drops the old user's session data.
     */
    public synchronized boolean shouldForceRefresh() {
        // Reading and clearing happen under this object's lock, so when two callers race, only one
        // of them gets true.
        boolean refresh = forceRefresh;
        forceRefresh = false;
        return refresh;
    }

    public void setChatOpen(boolean open) {
        chatOpen = open;
    }

    public void setHelpCenterActive(boolean active) {
        helpCenterActive = active;
    }

    /**
     * True while one of the SDK's own screens is open.
     */
    public boolean isActivityInForeground() {
        // Either flag is enough: with the chat closed and the help centre active, this is still
        // true.
        return chatOpen || helpCenterActive;
    }

    public boolean isNotificationBlocked() {
        return notificationBlocked;
    }

    public SyncScheduler getScheduler() {
        return scheduler;
    }

    /**
     * From here on, the accessors hand out shared components under several names: getLoader and
     * getPlatform both return the reporter, four getters return remoteSettings, and two each
     * return the executors, the resource cache and the page loader.
     */
    public EventReporter getLoader() {
        return reporter;
    }

    public EventReporter getPlatform() {
        return reporter;
    }

    public RemoteSettings getDispatcher() {
        return remoteSettings;
    }

    public RemoteSettings getRemoteSettings() {
        return remoteSettings;
    }

    public RemoteSettings getPreferences() {
        return remoteSettings;
    }

    public RemoteSettings getStorage() {
        return remoteSettings;
    }

    public ExecutorGroup getExecutors() {
        return executors;
    }

    public ExecutorGroup getUiExecutor() {
        return executors;
    }

    public RemoteResourceCache getPrimaryStore() {
        return resourceCache;
    }

    public RemoteResourceCache getResourceCache() {
        return resourceCache;
    }

    public ConfigAccessor getTracker() {
        return configAccessor;
    }

    public SessionManager getUploader() {
        return sessionManager;
    }

    public AuthCallbackHandler getSessionStore() {
        return authHandler;
    }

    public PageLoader getListenerHub() {
        return pageLoader;
    }

    public PageLoader getHtmlProvider() {
        return pageLoader;
    }

    public NotificationPresenter getEventDispatcher() {
        return notifications;
    }

    /**
     * Returns the reporter's screenConfig map itself, so a change made through it also changes the
     * map PageLoader passes when it builds help-centre URLs.
     */
    public Map getAppConfig() {
        return reporter.screenConfig;
    }
}
