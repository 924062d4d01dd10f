// Stands in for the consent SDK's service-templates response model (com.usercentrics.sdk): the services the template request returns.
package com.usercentrics.sdk.services.api

import com.usercentrics.sdk.v2.settings.data.UsercentricsService
import kotlinx.serialization.Serializable

@Serializable
data class NewServiceTemplates(val templates: List<UsercentricsService> = emptyList()) {
    fun b(): List<UsercentricsService> = templates
}
