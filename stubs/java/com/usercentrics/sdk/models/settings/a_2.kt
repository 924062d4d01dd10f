// Stands in for the consent SDK's card of a layer (com.usercentrics.sdk.models.settings, renamed
// a_2): a category or a service with its title, its switch and what it shows when opened.
package com.usercentrics.sdk.models.settings

import app.consent4.CategoryConsent
import app.model.AbstractNotice
import app.model.Endpoint
import app.model.OptionState
import app.model.ServiceConfig
import com.usercentrics.sdk.services.tcf.interfaces.TCFFeature

class a_2(
    private val id: String,
    private val title: String,
    private val shortDescription: String?,
    private val mainSwitchSettings: OptionState?,
    private val content: AbstractNotice?,
    private val switchSettings: List<OptionState>? = null,
    private val dependantSwitchSettings: List<b_2>? = null
) {
    /**
     * A category's card with its own switch: essential categories can't be switched off; the
     * switch is on while every service of the category is, and it moves its services with it.
     */
    constructor(category: CategoryConsent, content: AbstractNotice?, shortDescription: String?) : this(
        category.category.a(),
        category.category.c(),
        shortDescription,
        category.consented.firstOrNull()?.let {
            OptionState(it).copy(required = category.category.d(), enabled = category.state)
        },
        content,
        null,
        category.consented.map { b_2(it.id, OptionState(it)) }
    )

    /** A category's card with the switch given (none to show it without one). */
    constructor(
        category: CategoryConsent,
        mainSwitchSettings: OptionState?,
        content: AbstractNotice?,
        shortDescription: String?
    ) : this(category.category.a(), category.category.c(), shortDescription, mainSwitchSettings, content)

    /** A service's card: its name (the data processor) and the switch given. */
    constructor(service: ServiceConfig, mainSwitchSettings: OptionState?, content: AbstractNotice?) :
        this(service.id, service.language, null, mainSwitchSettings, content)

    /** A TCF item's card: its switch when it shows one, the stack's dependants, the further switches given. */
    constructor(item: d_2, content: AbstractNotice?, switchSettings: List<OptionState>? = null) : this(
        item.d(),
        item.title,
        null,
        if (item.i()) OptionState(item) else null,
        content,
        switchSettings,
        item.dependants
    )

    /** A feature's or special purpose's card: no switch; it shows the feature's description. */
    constructor(feature: TCFFeature, contentTitle: String) :
        this("tcf-feature:${feature.id}", feature.name, null, null, Endpoint(contentTitle, feature.purposeDescription, ""))

    fun a(): AbstractNotice? = content
    fun b(): List<b_2>? = dependantSwitchSettings
    fun c(): String = id
    fun d(): OptionState? = mainSwitchSettings
    fun e(): String? = shortDescription
    fun f(): List<OptionState>? = switchSettings
    fun g(): String = title
}
