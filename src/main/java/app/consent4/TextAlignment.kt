package app.consent4

import android.view.Gravity

/**
 * Alignment of the dialog's texts.
 */
enum class TextAlignment {
    START,
    CENTER,
    END;

    companion object {
        /** The view gravity for an alignment. */
        fun toGravity(a: TextAlignment): Int = when (a) {
            START -> Gravity.START
            CENTER -> Gravity.CENTER
            END -> Gravity.END
        }
    }
}
