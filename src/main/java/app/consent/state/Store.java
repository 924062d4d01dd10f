/*
 * Consent settings store: loads asynchronously through a continuation, exposes state and readiness
 * flags, and replaces or clears state.
 */
package app.consent.state;

import app.model.ConsentSettings2;
import app.async.Continuation2;

import java.util.List;

public interface Store {
    void clear();

    Boolean getFlag();

    List getItems();

    ConsentSettings2 getState();

    boolean isEnabled();

    boolean isLoaded();

    boolean isReady();

    Object load(String first, String second, String third, String fourth, Continuation2 continuation);

    void setState(ConsentSettings2 state);
}
