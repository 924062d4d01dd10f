// Stands in for the consent SDK's image widget (com.usercentrics.sdk.ui.components.UCImageView).
package com.usercentrics.sdk.ui.components

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

open class UCImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {

    /** Drops the image the view shows. */
    fun g() {
        setImageDrawable(null)
    }
}
