// Stands in for the consent SDK's image widget (com.usercentrics.sdk.ui.components.UCImageView).
package com.usercentrics.sdk.ui.components

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.widget.ImageView
import app.consent4.ConsentSource
import app.typeface.TextFont

open class UCImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {

    /** Drops the image the view shows. */
    fun g() {
        setImageDrawable(null)
    }

    /** Shows the settings' logo; no image is fetched here, so a plain grey block stands in for it. */
    fun setImage(source: ConsentSource) {
        setImageDrawable(ColorDrawable(Color.LTGRAY))
    }

    /** Tints the icon with the theme's icon colour. */
    fun k(font: TextFont) {
        font.family.iconColor?.let { setColorFilter(it, PorterDuff.Mode.SRC_IN) }
    }
}
