// Stands in for the consent SDK's service details (com.usercentrics.sdk.models.settings, renamed
// c_2): what a service's card lists when opened, taken from the service.
package com.usercentrics.sdk.models.settings

import app.model.ItemList
import app.model.KeyValue
import app.model.OptionState
import app.model.Quad
import app.model.Route
import app.model.ServiceConfig
import app.model.Triplet
import com.usercentrics.sdk.AdTechProvider
import com.usercentrics.sdk.v2.settings.data.DpsDisplayFormat

class c_2(
    private val id: String,
    private val name: String,
    private val switchSettings: OptionState?,
    private val storageInformation: Route?,
    private val displayFormat: DpsDisplayFormat?,
    private val consent: ItemList?,
    private val dataCollected: List<String>,
    private val dataPurposes: List<String>,
    private val dataRecipients: List<String>,
    private val technologiesUsed: List<String>,
    private val thirdCountries: List<String>,
    private val processingLocation: String,
    private val dataProtectionOfficer: String,
    private val processingCompany: Triplet?,
    private val retentionAndLegalBasis: KeyValue?,
    private val urls: Quad?,
    private val details: List<Route>? = null
) {
    /**
     * A service's details; hideToggle leaves it without its own switch (a category's card that
     * lists it shows no switch for it then).
     */
    constructor(
        service: ServiceConfig,
        storageInformation: Route?,
        hideToggle: Boolean = false,
        displayFormat: DpsDisplayFormat?,
        consent: ItemList?
    ) : this(
        service.id,
        service.language,
        if (hideToggle) null else OptionState(service),
        storageInformation,
        displayFormat,
        consent,
        service.services.map { it.toString() },
        service.categories.map { it.toString() },
        service.vendors.map { it.toString() },
        service.dataProcessors.map { it.toString() },
        service.layout.second,
        service.layout.first,
        service.optionsConfig.second,
        service.optionsConfig,
        KeyValue(service.cookiePolicy, service.translations.joinToString(", ")),
        Quad(
            service.geolocationRules.second,
            service.privacyPolicyUrl,
            service.geolocationRules.third,
            service.geolocationRules.first
        )
    )

    /** An ad-tech provider's details: its name and privacy policy. */
    constructor(provider: AdTechProvider) : this(
        ServicesIdStrategy.id(provider), provider.name, null, null, null, null,
        emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), "", "", null, null,
        Quad(second = provider.privacyPolicyUrl)
    )

    /** A vendor's card details: the entries given (m()). */
    constructor(title: String, items: List<Route>) : this(
        title, title, null, null, null, null,
        emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), "", "", null, null, null, items
    )

    /** The service's consent history. */
    fun a(): ItemList? = consent
    fun b(): List<String> = dataRecipients
    /** Retention period description (key) and legal basis (value). */
    fun c(): KeyValue? = retentionAndLegalBasis
    fun d(): List<String> = dataCollected
    fun e(): List<String> = dataPurposes
    fun f(): DpsDisplayFormat? = displayFormat
    fun g(): String = id
    fun h(): List<String> = technologiesUsed
    fun i(): OptionState? = switchSettings
    fun j(): String = name
    /** Processing company: address (first), data protection officer, name (third). */
    fun k(): Triplet? = processingCompany
    fun l(): String = processingLocation
    fun m(): List<Route>? = details
    fun n(): String = dataProtectionOfficer
    /** The storage-disclosure entry. */
    fun o(): Route? = storageInformation
    fun p(): List<String> = thirdCountries
    /** Links: data processing agreement, privacy policy, opt-out, cookie policy. */
    fun q(): Quad? = urls
}
