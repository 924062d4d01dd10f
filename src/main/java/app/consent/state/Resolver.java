/*
 * Builds a ConsentSettings2 from Usercentrics settings, the loaded services, legal-basis localization and a
 * string value.
 */
package app.consent.state;

import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings;
import com.usercentrics.sdk.v2.translation.data.LegalBasisLocalization;

import app.model.ConsentSettings2;

import java.util.List;

import com.usercentrics.sdk.v2.settings.data.UsercentricsService;

public interface Resolver {
    ConsentSettings2 resolve(UsercentricsSettings usercentricsSettings, List<UsercentricsService> list, LegalBasisLocalization legalBasisLocalization, String value);
}
