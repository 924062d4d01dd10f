// Stands in for the consent SDK's sub-service template of a service template (public model of com.usercentrics.sdk).
package com.usercentrics.sdk.v2.settings.data

import consent.ServiceSource
import kotlinx.serialization.Serializable

@Serializable
data class SubConsentTemplate(
    val templateId: String,
    val version: String,
    override val description: String = "",
    val categorySlug: String? = null,
    val essential: Boolean = false,
    val isHidden: Boolean = false
) : ServiceSource() {
    override fun id(): String = templateId
    override fun settingsId(): String = version
    override fun category(): String? = categorySlug
    override fun isEssential(): Boolean = essential
    override fun hidden(): Boolean = isHidden
}
