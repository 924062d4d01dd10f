/*
 * Builds the second-layer SheetSection from the inherited settings: a header with topic, message,
 * links and an optional domain list; a ConsentLinks block for buttons; and two pages listing
 * categories and services. buildModel is the public entry and calls the three private builders.
 * Several steps dereference settings.f() with `!!`, so the model cannot be built while it is null.
 */
package consent.settings

import app.consent4.BridgeRequest
import domain.ConsentConverter
import app.model.Connection
import app.model.ConnectionSettings
import app.model.ConsentEvent
import app.model.ConsentLinks
import app.model.ConsentSettings3
import app.model.ContentSection
import app.model.Credential
import app.model.DisplayItem
import app.model.InfoLink
import app.model.ItemListHolder
import app.model.ItemListWrapper
import app.model.KeyValue
import app.model.Label
import app.model.LabeledValue
import app.model.ListItem
import app.model.ParamList
import app.model.Query2
import app.model.ServiceConfig
import app.model.SettingsState
import app.model.SheetSection
import app.text3.TextUtils2
import com.usercentrics.sdk.models.settings.a_2
import com.usercentrics.sdk.models.settings.c_2
import com.usercentrics.sdk.v2.settings.data.UsercentricsCategory
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings
import com.usercentrics.sdk.v2.translation.data.LegalBasisLocalization
import consent.ContentImage
import consent.model.LinkMapper
import consent.model.ServiceBundle
import consent.model.SettingsMapper

/**
 * The settingsId Connection is used only for its source in the OK button event. sessionId is shown
 * as the value of the service page note.
 */
class SettingsModelBuilder(
    settings: UsercentricsSettings,
    private val settingsId: Connection,
    private val sessionId: String,
    private val categories: List<UsercentricsCategory>,
    private val services: List<ServiceConfig>,
    private val isBannerRequired: Boolean,
    private val legalBasisLocalization: LegalBasisLocalization,
) : SettingsMapper(settings) {

    /**
     * The page order is fixed: the category page comes first and the service page second. Their
     * titles come from settings.z().
     */
    private fun buildViewPages(): List<LabeledValue> {
        return listOf(
            LabeledValue(
                settings.z().g(),
                ParamList(listOf(buildCategoryList()))
            ),
            LabeledValue(
                settings.z().h(),
                ItemListHolder(listOf(buildServiceList()))
            )
        )
    }

    /**
     * ConsentConverter groups the services under their categories. Only each category's consented
     * list is mapped, with every entry's status converted by the inherited toModel.
     */
    private fun buildCategoryList(): Query2 {
        val categoryList = ConsentConverter.categoryConsents(categories, services)
        return Query2(null, items = categoryList.map { consentCategory ->
            val services = consentCategory.consented.map { service ->
                c_2(
                    service,
                    null,
                    displayFormat = settings.l(),
                    consent = toModel(service.status)
                )
            }
            a_2(
                consentCategory,
                null,
                content = ItemListWrapper(services),
                shortDescription = consentCategory.category.b()
            )
        })
    }

    /**
     * Hidden services are dropped before mapping, so five services with two hidden give three
     * items. Each item wraps its own c_2 in a SettingsState.
     */
    private fun buildServiceList(): Query2 {
        val services = this.services
            .filter { !it.isHidden }
            .map { service ->
                val item = c_2(
                    service,
                    null,
                    displayFormat = settings.l(),
                    consent = toModel(service.status)
                )
                a_2(
                    service,
                    null,
                    SettingsState(item)
                )
            }
        // The note pairs a legal-basis label with the sessionId.
        val note = KeyValue(
            legalBasisLocalization.c().b(),
            sessionId
        )
        return Query2(null, services, note)
    }

    private fun buildUiState(): ConsentLinks {
        val mapper1 = LinkMapper
        // The secondary label exists only when settings.f().l() is false; otherwise it is null.
        val secondaryLink = if (!settings.f()!!.l()) Label(settings.f()!!.j()) else null
        val connectionSettings = ConnectionSettings(
            backend = settings.m()
        )

        val serviceBundle = ServiceBundle(
            okButton = ConsentEvent(settings.f()!!.d(), ConsentSettings3.OK, settingsId.source.h())
        )

        return ConsentLinks(
            mapper1.combineName(connectionSettings),
            secondaryLink,
            isBannerRequired,
            serviceBundle.buildPrimaryList(),
            serviceBundle.buildSecondaryList()
        )
    }

    /**
     * The image position is always DEFAULT_POSITION. The button is null when settings.j() is null.
     */
    private fun buildSettingsInfo(): DisplayItem {
        return ListItem(
            topic = settings.f()!!.p(),
            message = settings.f()!!.n(),
            items = buildLinkItems(),
            image = DEFAULT_POSITION,
            button = settings.j()?.f(),
            domains = buildDomainList(),
            status = null,
            details = null,
        )
    }

    /**
     * Domains are sorted by digest. The section is returned only when settings.f().o() is false
     * and TextUtils2.hasMultiple accepts the list; otherwise the result is null.
     */
    private fun buildDomainList(): ContentSection? {
        val services = settings.v().map { Credential(it) }
            .sortedWith(ServiceNameComparator())
        return if (!settings.f()!!.o() && TextUtils2.hasMultiple(services)) {
            ContentSection(services, Credential(settings.u()))
        } else null
    }

    /**
     * Empty links are filtered out, so the result holds zero, one or two links, with privacy
     * policy before imprint.
     */
    private fun buildLinkItems(): List<InfoLink> {
        return listOf(
            InfoLink.createLink(
                settings.t().T(),
                settings.w(),
                BridgeRequest.PRIVACY_POLICY_LINK
            ),
            InfoLink.createLink(
                settings.t().B(),
                settings.r(),
                BridgeRequest.IMPRINT_LINK
            )
        ).filterNot { it.isEmpty() }
    }

    fun buildModel(): SheetSection {
        return SheetSection(
            settings = buildSettingsInfo(),
            privacy = buildUiState(),
            data = buildViewPages()
        )
    }

    private class ServiceNameComparator : Comparator<Credential> {
        override fun compare(o1: Credential, o2: Credential): Int {
            // compareValues orders a null digest before any non-null one.
            return compareValues(o1.digest, o2.digest)
        }
    }

    companion object {
        /**
         * A single shared position used for every settings info image.
         */
        private val DEFAULT_POSITION = ContentImage.LEFT
    }
}
