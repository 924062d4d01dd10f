package app.model

/**
 * How the consent dialog is presented.
 */
enum class PlatformType {
    FULL,
    SHEET,
    POPUP_BOTTOM,
    POPUP_CENTER
}
