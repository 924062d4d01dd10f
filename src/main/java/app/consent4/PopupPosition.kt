package app.consent4

/**
 * Where the popup form of the first layer sits.
 */
enum class PopupPosition {
    BOTTOM,
    CENTER
}
