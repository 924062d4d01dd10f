package app.consent4

/**
 * Alignment of the dialog's texts.
 */
enum class TextAlignment {
    START,
    CENTER,
    END
}
