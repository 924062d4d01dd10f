// Stands in for the consent SDK's toggle widget (com.usercentrics.sdk.ui.components.UCToggle).
package com.usercentrics.sdk.ui.components

import android.content.Context
import android.util.AttributeSet
import android.widget.Switch

open class UCToggle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Switch(context, attrs, defStyleAttr)
