package app.consent9;

import app.util.ValueProvider;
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
 * Getters hand out the parts, and setVisible and dismiss are the only members that act instead of
 * returning something.
 */
public interface SdkComponents {
    ValueProvider getAcceptButton();

    SessionHolder getSessionHolder();

    void setVisible(boolean visible);

    ValueProvider getAnimator();

    ValueProvider getBadge();

    void dismiss();

    ConsentController getConsentController();

    Logger getLogger();

    ValueProvider getBanner();

    HistoryRepository getHistoryRepository();

    ConsentLoader getConsentLoader();

    ValueProvider getCloseButton();

    ValueProvider getCounter();

    ValueProvider getFooter();

    ValueProvider getHeader();

    ValueProvider getLanguage();

    ConsentContext getConsentContext();

    LegalBasisProvider getLegalBasisProvider();

    AsyncLauncher getAsyncLauncher();

    ValueProvider getLinks();

    ConfigParser getConfigParser();

    ValueProvider getLogo();

    ValueProvider getPolicy();
}
