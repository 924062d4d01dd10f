/*
 * Loads the settings, their services and the translation of one language, and builds the consent
 * settings from them.
 */
package app.consent.legal

import app.model.ConsentSettings2

interface LegalBasisLoader {
    suspend fun loadLegalBasis(
        settingsId: String,
        secondLayerVersion: String,
        language: String,
        dataProcessorId: String
    ): Result<ConsentSettings2>
}
