package app.consent9;

import kotlin.Lazy;
import app.session.SessionHolder;
import app.consent12.ConsentController;
import app.log2.Logger;
import app.consent3.HistoryRepository;
import app.consent.sync.ConsentLoader;
import app.consent.ui.ConsentContext;
import app.legal.LegalBasisProvider;
import app.async.AsyncLauncher;
import app.serial2.ConfigParser;

/**
 * Bundle of collaborators that ComponentFactory.create builds for one options and context pair.
 * Getters hand out the parts, and tearDown and initialize are the only members that act instead of
 * returning something.
 */
public interface SdkComponents {
    Lazy<?> consentFacade();

    SessionHolder userIdProvider();

    void tearDown(boolean clearStorage);

    Lazy<?> sessionReporter();

    Lazy<?> additionalConsentRepository();

    void initialize();

    ConsentController settingsInitializer();

    Logger logger();

    Lazy<?> stateManager();

    HistoryRepository languageRepository();

    ConsentLoader lifecycleHandler();

    Lazy<?> serviceLocator();

    Lazy<?> ccpa();

    Lazy<?> responseCache();

    Lazy<?> storage();

    Lazy<?> consentHistory();

    ConsentContext diagnostics();

    LegalBasisProvider ruleSetRepository();

    AsyncLauncher dispatcher();

    Lazy<?> tcf();

    ConfigParser jsonParser();

    Lazy<?> platformBridge();

    Lazy<?> networkStrategy();
}
