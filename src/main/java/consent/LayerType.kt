/*
 * How the first layer opens the second: with a button or with a link.
 */
package consent

import kotlinx.serialization.Serializable

@Serializable
enum class LayerType {
    BUTTON,
    LINK
}
