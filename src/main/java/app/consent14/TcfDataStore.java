package app.consent14;

import app.coroutines.Continuation2;

import app.groups.ListGroup;

import com.usercentrics.sdk.services.tcf.interfaces.TCFData;

/**
 * Holds TCF data and state flags. fetchToken and loadSettings take a continuation and return a
 * plain Object.
 */
public interface TcfDataStore {
    void addListener(ConsentLayer consentLayer);

    Object fetchToken(String str, Continuation2 continuation2);

    TCFData getData();

    int getStatus();

    int getVersion();

    boolean isChanged();

    boolean isEnabled();

    boolean isExpired();

    boolean isLoading();

    boolean isReady();

    boolean isSaved();

    Object loadSettings(String str, Continuation2 continuation2);

    void removeListener(ConsentLayer consentLayer);

    void reset();

    void setToken(String str);

    void updateConsent(ListGroup panelController, ConsentLayer consentLayer);
}
