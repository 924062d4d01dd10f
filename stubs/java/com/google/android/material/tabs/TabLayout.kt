// Stands in for material's TabLayout (com.google.android.material, not served as a jar): a row for
// the tabs.
package com.google.android.material.tabs

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

open class TabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs)
