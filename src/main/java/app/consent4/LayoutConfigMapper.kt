package app.consent4

import consent.LayoutStyle

internal object LayoutConfigMapper {
    @JvmStatic
    fun toLayoutConfig(style: LayoutStyle): DisplayMode {
        // Both popup styles map to PopupMode and differ only by PopupPosition.
        return when(style) {
            LayoutStyle.SHEET -> DisplayMode.SheetMode
            LayoutStyle.FULL -> DisplayMode.FullMode
            LayoutStyle.POPUP_BOTTOM -> DisplayMode.PopupMode(PopupPosition.BOTTOM)
            LayoutStyle.POPUP_CENTER -> DisplayMode.PopupMode(PopupPosition.CENTER)
        }
    }
}
