/*
 * Assembles a SessionContext from consent storage, SDK dependencies, settings and legal-basis
 * localization. The first- and second-layer builders are created once in the constructor from the
 * same settings and storage. buildState then asks buildRequestConfig and both builders for their
 * models on each call.
 */
package app.consent.settings

import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings
import com.usercentrics.sdk.v2.translation.data.LegalBasisLocalization

import app.model.ConsentLabels
import app.model.Connection
import app.model.ConsentDataModel
import app.model.SessionContext
import app.model.ServiceConfig
import app.state.Dependencies
import com.usercentrics.sdk.v2.settings.data.UsercentricsCategory

class ConsentConfigBuilder(
    private val settings: UsercentricsSettings,
    private val storage: Connection,
    private val sdk: Dependencies,
    private val legalBasisLocalization: LegalBasisLocalization,
    controllerId: String,
    categories: List<UsercentricsCategory>,
    services: List<ServiceConfig>
) {

    private val dataFactory = FirstLayerBuilder(settings, storage, sdk)

    /**
     * controllerId, categories and services reach only this builder and are not kept as
     * properties. Its layout is sdk.navigator, the same value buildRequestConfig passes as
     * settings.
     */
    private val localizer: SecondLayerBuilder = SecondLayerBuilder(
        settings = settings,
        localization = legalBasisLocalization,
        textProvider = storage,
        controllerId = controllerId,
        categories = categories,
        services = services,
        layout = sdk.navigator
    )

    fun buildRequestConfig(): ConsentDataModel {
        // The labels are filled from sdk.scope and settings, and event is left null.
        return ConsentDataModel(
            tracker = sdk.scope,
            settings = sdk.navigator,
            labels = ConsentLabels(
                ruleset = sdk.scope.token,
                region = sdk.scope.region,
                settingsId = sdk.scope.schema,
                controllerId = settings.t().f()
            ),
            event = null,
            ad = sdk.settings
        )
    }

    /**
     * The consent field holds the storage connection passed to the constructor.
     */
    fun buildState(): SessionContext {
        return SessionContext(
            consent = storage,
            model = buildRequestConfig(),
            firstLayer = dataFactory.createLayerModel(),
            secondLayer = localizer.createSecondLayer()
        )
    }

}
