/*
 * Declares a single factory method that builds a ConsentSection from a_2 settings, a
 * ConsentService and a ServiceRegistryContract.
 */
package app.consent6;

import app.consent.layer.ConsentSection;
import consent4.ConsentService;
import consent4.ServiceRegistryContract;

public interface ConsentFactory {
  ConsentSection create(
      com.usercentrics.sdk.models.settings.a_2 settings,
      ConsentService consentService,
      ServiceRegistryContract serviceRegistryContract);
}
