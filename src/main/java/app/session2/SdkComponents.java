/*
 * Interface giving access to service, locale, consent-category, consent and CMP settings objects,
 * all declared non-null, plus a hasConsent flag.
 */
package app.session2;

import androidx.annotation.NonNull;

import app.provider.SessionProvider;
import request.ConsentCategories;

public interface SdkComponents {

    @NonNull
    Listener getServiceSettings();

    @NonNull
    SessionProvider getSdkLocale();

    @NonNull
    ConsentCategories getConsentCategories();

    @NonNull
    ConsentSettings getSettings();

    @NonNull
    CmpSettings getCmpSettings();

    boolean hasConsent();

}
