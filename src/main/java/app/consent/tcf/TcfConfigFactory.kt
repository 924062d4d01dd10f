/*
 * Assembles a SessionContext for the TCF consent layer from the shared connection, a
 * ConsentDataModel built from the localization entry and settings labels, and two sub-models from
 * ConsentLayerBuilder and SettingsUiMapper. Both helpers are created when the factory is
 * constructed, from the same settings, TCF data, purposes and features, so buildBundle only calls
 * into them.
 */
package app.consent.tcf

import app.model.ConsentLabels
import app.model.Connection
import app.model.ConsentDataModel
import app.model.ServiceConfig
import app.model.SessionContext
import app.model2.ServiceEntry
import com.usercentrics.sdk.AdTechProvider
import com.usercentrics.sdk.services.tcf.interfaces.TCFData
import com.usercentrics.sdk.v2.settings.data.UsercentricsCategory
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings
import com.usercentrics.sdk.v2.translation.data.LegalBasisLocalization

class TcfConfigFactory(
    private val settings: UsercentricsSettings,
    private val tcfSource: Connection,
    private val localizationProvider: ServiceEntry,
    localization: LegalBasisLocalization,
    tcfData: TCFData,
    purposes: List<UsercentricsCategory>,
    features: List<ServiceConfig>,
    model: String,
    adTechProviders: List<AdTechProvider>
) {

    private val purposeSettings: ConsentLayerBuilder =
        ConsentLayerBuilder(settings, tcfData, tcfSource, purposes, features)

    private val featureSettings =
        SettingsUiMapper(
            settings,
            tcfData,
            localization,
            tcfSource,
            purposes,
            features,
            localizationProvider,
            model,
            adTechProviders
        )

    /**
     * The four ConsentLabels values are read from settings.C() on every call, and each !! throws
     * NullPointerException if C() returns null.
     */
    fun buildConfig() = ConsentDataModel(
        localizationProvider.provider.scope,
        localizationProvider.provider.navigator,
        ConsentLabels(
            settings.C()!!.d(),
            settings.C()!!.e(),
            settings.C()!!.E(),
            settings.C()!!.f()
        ),
        localizationProvider.name,
        localizationProvider.provider.settings
    )

    /**
     * Calls buildConfig again instead of caching, so each bundle gets a newly built
     * ConsentDataModel.
     */
    fun buildBundle() = SessionContext(
        tcfSource,
        buildConfig(),
        purposeSettings.buildConfig(),
        featureSettings.buildAdTechModel()
    )
}
