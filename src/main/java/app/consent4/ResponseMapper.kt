package app.consent4

import com.usercentrics.sdk.ui.PredefinedUIResponse

 object ResponseMapper {
    @JvmStatic
    fun map(response: PredefinedUIResponse): AdLoadError = AdLoadError(
        type = InteractionTypeMapper.toInteractionType(response.d()),
        consents = response.b(),
        identifier = response.c()
    )
}
