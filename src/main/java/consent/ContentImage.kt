/*
 * Where the logo sits in a layer's header.
 */
package consent

import kotlinx.serialization.Serializable

@Serializable
enum class ContentImage {
    LEFT,
    CENTER,
    RIGHT
}
