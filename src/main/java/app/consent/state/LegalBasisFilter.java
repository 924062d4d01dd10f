/*
 * Derives the services of the settings from Usercentrics settings, the loaded services and legal-basis localization.
 */
package app.consent.state;

import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings;
import com.usercentrics.sdk.v2.translation.data.LegalBasisLocalization;

import java.util.List;

import app.model.ServiceConfig;
import com.usercentrics.sdk.v2.settings.data.UsercentricsService;

public interface LegalBasisFilter {
    List<ServiceConfig> filter(UsercentricsSettings usercentricsSettings, List<UsercentricsService> list, LegalBasisLocalization legalBasisLocalization);
}
