/*
 * Picks a DisplayMode for each PlatformType. Both popup styles become a new PopupMode that differs
 * only in PopupPosition, while sheet and full are referenced without construction.
 */
package app.consent4

import app.model.PlatformType

internal object LayoutConfigMapper {
    @JvmStatic
    fun toLayoutConfig(style: PlatformType): DisplayMode {
        return when(style) {
            PlatformType.SHEET -> DisplayMode.SheetMode
            PlatformType.FULL -> DisplayMode.FullMode
            PlatformType.POPUP_BOTTOM -> DisplayMode.PopupMode(PopupPosition.BOTTOM)
            PlatformType.POPUP_CENTER -> DisplayMode.PopupMode(PopupPosition.CENTER)
        }
    }
}
