package templates

import app.fetch.ItemFetcher
import consent.ccpa.CcpaConsentManager

/**
 * Holds the service-template source and the CCPA state for the templates' callers; the settings
 * loader fetches the templates through the same source.
 */
class TemplatesRepository(
    val templatesService: ItemFetcher,
    val ccpa: CcpaConsentManager
)
