/*
 * Defines the three ways the consent screen can be shown and maps each one to the platform
 * presentation type it uses.
 */
package app.consent4

import app.model.PlatformType

sealed class DisplayMode {
    object FullMode : DisplayMode()
    object SheetMode : DisplayMode()

    data class PopupMode(
        val alignment: PopupPosition,
        val width: Float? = null,
        val height: Float? = null,
    ) : DisplayMode()

    val presentation: PlatformType
        get() = when (this) {
            is SheetMode -> PlatformType.SHEET
            is FullMode -> PlatformType.FULL
            is PopupMode ->
                if (alignment == PopupPosition.CENTER) PlatformType.POPUP_CENTER else PlatformType.POPUP_BOTTOM
        }
}
