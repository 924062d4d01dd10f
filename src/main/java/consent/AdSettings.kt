/*
 * How the first layer shows its additional-information entry: as an icon or as a link.
 */
package consent

import kotlinx.serialization.Serializable

@Serializable
enum class AdSettings {
    ICON,
    LINK
}
