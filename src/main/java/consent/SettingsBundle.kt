/*
 * The settings as loaded from the server, the data of their services, and how many of the
 * settings' service templates have a known category.
 */
package consent

import com.usercentrics.sdk.v2.settings.data.UsercentricsService
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings

data class SettingsBundle(
    val settings: UsercentricsSettings,
    val services: List<UsercentricsService>,
    val servicesCount: Int
)
