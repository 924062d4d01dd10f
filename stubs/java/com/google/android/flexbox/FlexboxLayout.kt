// Stands in for Google's flexbox layout (com.google.android.flexbox, not served as a jar): its
// children are stacked in a column.
package com.google.android.flexbox

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

open class FlexboxLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }
}
