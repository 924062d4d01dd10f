package app.consent4

import app.model.ServiceConfig
import com.usercentrics.sdk.v2.settings.data.UsercentricsCategory

/**
 * A category of the settings with the services in it; state is on while every one of them is.
 */
class CategoryConsent(
    val category: UsercentricsCategory,
    val state: Boolean,
    val consented: List<ServiceConfig>
)
