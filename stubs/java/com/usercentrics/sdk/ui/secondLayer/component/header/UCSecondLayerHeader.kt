// Stands in for the consent SDK's second-layer header widget: its views under the ids the SDK's
// code looks up; the top row waits in a stub until first asked for.
package com.usercentrics.sdk.ui.secondLayer.component.header

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.LinearLayout
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.tabs.TabLayout
import com.usercentrics.sdk.ui.R
import com.usercentrics.sdk.ui.components.UCImageView
import com.usercentrics.sdk.ui.components.UCTextView

open class UCSecondLayerHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var topRow: View? = null

    init {
        orientation = VERTICAL
        addView(ViewStub(context, R.layout.uc_header_items).apply { id = R.id.ucHeaderStub })
        addView(UCImageView(context).apply { id = R.id.ucHeaderCloseButton; setImageResource(R.drawable.uc_ic_close) })
        addView(UCTextView(context).apply { id = R.id.ucHeaderTitle })
        addView(UCTextView(context).apply { id = R.id.ucHeaderDescription })
        addView(FlexboxLayout(context).apply { id = R.id.ucHeaderLinks })
        addView(TabLayout(context).apply { id = R.id.ucHeaderTabLayout })
        addView(View(context).apply { id = R.id.ucHeaderContentDivider }, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1))
    }

    companion object {
        /** The header's top row, inflated from its stub on the first call. */
        @JvmStatic
        fun E(header: UCSecondLayerHeader): View =
            header.topRow ?: header.findViewById<ViewStub>(R.id.ucHeaderStub)!!.inflate().also { header.topRow = it }
    }
}
