/*
 * Assembles the full consent session context from the settings, the connection, the injected
 * dependencies and the category and service lists. buildConsentModel is the only public entry. It
 * makes a data model from the dependencies, a first layer through UiStateBuilder and a second
 * layer through SettingsModelBuilder, then joins all three with the connection into a
 * SessionContext.
 */
package consent.settings

import app.model.Connection
import app.model.ConsentDataModel
import app.model.ConsentLabels
import app.model.ServiceConfig
import app.model.SessionContext
import app.state.Dependencies
import com.usercentrics.sdk.v2.settings.data.UsercentricsCategory
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings
import com.usercentrics.sdk.v2.translation.data.LegalBasisLocalization

class ConsentDataBuilder(
    private val settings: UsercentricsSettings,
    private val consentConfig: Connection,
    private val dataSource: Dependencies,
    private val settingsId: String,
    private val categories: List<UsercentricsCategory>,
    private val services: List<ServiceConfig>,
    private val isBannerRequired: Boolean,
    private val legalBasisLocalization: LegalBasisLocalization
) {
    /**
     * Takes tracker, navigator and ad values straight from dataSource and labels from its scope
     * plus settings.f(). The `!!` throws NullPointerException when settings.f() is null. Event
     * stays null here.
     */
    private fun buildDataModel(): ConsentDataModel {
        return ConsentDataModel(
            tracker = dataSource.scope,
            settings = dataSource.navigator,
            labels = ConsentLabels(
                ruleset = dataSource.scope.token,
                region = dataSource.scope.region,
                settingsId = settings.f()!!.c(),
                controllerId = settings.f()!!.d()
            ),
            event = null,
            ad = dataSource.settings
        )
    }

    /**
     * Each call builds fresh models, so repeated calls repeat all the mapping work.
     */
    fun buildConsentModel(): SessionContext {
        val consentModel = buildDataModel()
        // Arguments go by position, so consentConfig fills the builder's Connection parameter
        // named settingsId, and this class's settingsId string fills its sessionId.
        val settingsModel = SettingsModelBuilder(
            settings,
            consentConfig,
            settingsId,
            categories,
            services,
            isBannerRequired,
            legalBasisLocalization
        )
        val firstLayerModel = UiStateBuilder(settings, consentConfig, isBannerRequired)
            .build()
        return SessionContext(
            consent = consentConfig,
            model = consentModel,
            firstLayer = firstLayerModel,
            secondLayer = settingsModel.buildModel()
        )
    }

}
