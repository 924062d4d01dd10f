package app.consent.disclosure;

import com.usercentrics.sdk.v2.settings.data.ConsentDisclosureObject;

/**
 * Looks up one consent disclosure object by its id string.
 */
public interface DisclosureFinder {
    ConsentDisclosureObject findDisclosure(String id);
}
