/*
 * Converts a session RawInteractionType into the consent InteractionType of the same name. The
 * when has no else branch, so it must list every raw value.
 */
package app.consent4

import app.session.RawInteractionType

internal object InteractionTypeMapper {
    @JvmStatic
    fun toInteractionType(rawType: RawInteractionType): InteractionType {
        return when(rawType) {
            RawInteractionType.ACCEPT_ALL -> InteractionType.ACCEPT_ALL
            RawInteractionType.DENY_ALL -> InteractionType.DENY_ALL
            RawInteractionType.GRANULAR -> InteractionType.GRANULAR
            RawInteractionType.NO_INTERACTION -> InteractionType.NO_INTERACTION
        }
    }
}
