/*
 * Holds one bundle of consent settings; every field has a default, so callers can build it with no
 * arguments or name only the fields they have.
 */
package app.model

import app.model2.ServiceConfig as TcfUiConfig
import app.state.Context2
import app.util2.CollectionUtils
import com.usercentrics.sdk.v2.settings.data.CCPASettings
import com.usercentrics.sdk.v2.settings.data.UsercentricsCategory

/**
 * Only controllerId is a var and can change after construction, which also changes equals and hashCode
 * for an instance already stored in a hash set or map.
 */
data class ConsentSettings2(
    val categories: List<UsercentricsCategory> = CollectionUtils.emptyList(),
    val services: List<ServiceConfig> = CollectionUtils.emptyList(),
    val layer: BoolIntPair? = null,
    val ccpaSettings: CCPASettings? = null,
    var controllerId: String = "",
    val title: String = "",
    val active: Boolean = false,
    val links: List<Any> = CollectionUtils.emptyList(),
    val theme: TcfUiConfig? = null,
    val customization: Context2? = null,
    val version: String = "",
    val footer: String? = null,
    val createdAt: Long? = null,
    val timeout: Long? = null
)
