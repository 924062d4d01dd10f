/*
 * Converts a PredefinedUIResponse into an AdLoadError, mapping d() through InteractionTypeMapper
 * to the status, copying b() as consents and c() as message.
 */
package app.consent4

import com.usercentrics.sdk.ui.PredefinedUIResponse

 object ResponseMapper {
    @JvmStatic
    fun map(response: PredefinedUIResponse): AdLoadError = AdLoadError(
        status = InteractionTypeMapper.toInteractionType(response.d()),
        consents = response.b(),
        message = response.c()
    )
}
