/*
 * Of the accessors, fourteen return kotlin.Lazy wrappers whose value is built on the first
 * getValue call, and the rest return the part directly. A caller that only needs to hold a lazily
 * built part can pass the Lazy along without forcing its construction.
 */
package app.consent9;

import kotlin.Lazy;
import app.consent.state.Store;
import app.consent11.ConsentRepository;
import app.consent14.TcfDataStore;
import app.events.EventCallback;
import app.mediation.MediationBridge;
import app.pages.WebBridge;
import app.prefs.Clock;
import consent.adtech2.SyncStore;
import consent.ccpa.CcpaConsentManager;
import app.session.SessionHolder;
import app.consent12.ConsentController;
import app.log2.Logger;
import app.consent3.HistoryRepository;
import app.consent.sync.ConsentLoader;
import app.consent.ui.ConsentContext;
import app.legal.LegalBasisProvider;
import app.async.AsyncLauncher;
import app.serial2.ConfigParser;
import app.state2.SessionStore;
import location.LocationService;

/**
 * Bundle of collaborators that ComponentFactory.create builds for one options and context pair.
 * Getters hand out the parts, and tearDown and initialize are the only members that act instead of
 * returning something.
 */
public interface SdkComponents {
    Lazy<app.consent13.ConsentController> consentFacade();

    SessionHolder userIdProvider();

    /**
     * The caller chooses clearStorage on each call; the interface does not define what gets
     * cleared.
     */
    void tearDown(boolean clearStorage);

    Lazy<EventCallback> sessionReporter();

    Lazy<SyncStore> additionalConsentRepository();

    void initialize();

    ConsentController settingsInitializer();

    Logger logger();

    Lazy<Store> stateManager();

    HistoryRepository languageRepository();

    ConsentLoader lifecycleHandler();

    Lazy<ConsentRepository> serviceLocator();

    Lazy<CcpaConsentManager> ccpa();

    Lazy<WebBridge> responseCache();

    Lazy<Clock> storage();

    /**
     * Because of the wildcard, callers can read this value only as Object and must cast it to use
     * it.
     */
    Lazy<?> consentHistory();

    ConsentContext diagnostics();

    LegalBasisProvider ruleSetRepository();

    AsyncLauncher dispatcher();

    Lazy<TcfDataStore> tcf();

    ConfigParser jsonParser();

    Lazy<MediationBridge> platformBridge();

    /**
     * ErrorHandler is the enabled-flag interface that FlagHolder implements.
     */
    Lazy<ErrorHandler> networkStrategy();

    Lazy<UpdateState> getUpdateState();

    Lazy<LocationService> getLocationService();

    SessionStore getSessionStore();

    LayoutHolder getLayoutHolder();
}
