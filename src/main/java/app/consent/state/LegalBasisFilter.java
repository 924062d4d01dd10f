/*
 * Derives a raw List from Usercentrics settings, an input list and legal-basis localization.
 */
package app.consent.state;

import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings;
import com.usercentrics.sdk.v2.translation.data.LegalBasisLocalization;

import java.util.List;

public interface LegalBasisFilter {
    List filter(UsercentricsSettings usercentricsSettings, List list, LegalBasisLocalization legalBasisLocalization);
}
