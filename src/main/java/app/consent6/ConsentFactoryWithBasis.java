/*
 * Declares one factory method that builds a ConsentSection from a_2 domain settings, a
 * ConsentService, a ServiceRegistryContract and a ServiceBundle.
 */
package app.consent6;

import app.consent.layer.ConsentSection;
import app.model.ServiceBundle;
import consent4.ConsentService;
import consent4.ServiceRegistryContract;

public interface ConsentFactoryWithBasis {

  ConsentSection create(
      com.usercentrics.sdk.models.settings.a_2 usercentricsDomainSettings,
      ConsentService consentService,
      ServiceRegistryContract serviceRegistryContract,
      ServiceBundle serviceBundle);
}
