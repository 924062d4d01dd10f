// Stands in for the consent SDK's second-layer footer widget: its views under the ids the SDK's
// code looks up.
package com.usercentrics.sdk.ui.secondLayer.component.footer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.usercentrics.sdk.ui.R
import com.usercentrics.sdk.ui.components.UCTextView
import com.usercentrics.sdk.ui.components.UCToggle

open class UCSecondLayerFooter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
        addView(View(context).apply { id = R.id.ucFooterDivider }, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1))
        addView(LinearLayout(context).apply {
            orientation = HORIZONTAL
            addView(UCToggle(context).apply { id = R.id.ucFooterSwitch })
            addView(UCTextView(context).apply { id = R.id.ucFooterSwitchText })
        })
        addView(LinearLayout(context).apply { id = R.id.ucFooterButtonsContainer; orientation = VERTICAL })
        addView(UCTextView(context).apply { id = R.id.ucFooterTextProvider })
    }
}
