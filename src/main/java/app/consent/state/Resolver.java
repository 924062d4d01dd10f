/*
 * Builds a ConsentSettings2 from Usercentrics settings, a raw list, legal-basis localization and a
 * string value.
 */
package app.consent.state;

import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings;
import com.usercentrics.sdk.v2.translation.data.LegalBasisLocalization;

import app.model.ConsentSettings2;

import java.util.List;

public interface Resolver {
    ConsentSettings2 resolve(UsercentricsSettings usercentricsSettings, List list, LegalBasisLocalization legalBasisLocalization, String value);
}
