/*
 * The second layer stacks a header, a pager and a footer vertically, and shows nothing until the
 * settings view calls the callback that bindSettings registers. Each call casts its three
 * arguments and rebinds the header, the pager's tabs and the footer from them. Every bind clears
 * the link row, the tab row and the button container before filling them, so a reload replaces
 * their contents instead of adding to them. Both the adapter's callback and the header's tab views
 * move the pager by setting pager.currentItem.
 */
package data.model

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewpager.widget.ViewPager
import app.consent.sections.TabPagerAdapter
import app.markers.TernaryOperation
import app.model.InfoLink
import app.typeface.TextFont
import app.ui2.ConsentViewContract
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.tabs.TabLayout
import com.usercentrics.sdk.ui.R
import com.usercentrics.sdk.ui.components.UCButton
import com.usercentrics.sdk.ui.components.UCImageView
import com.usercentrics.sdk.ui.components.UCTextView
import com.usercentrics.sdk.ui.components.c_2
import com.usercentrics.sdk.ui.secondLayer.component.footer.UCSecondLayerFooter
import com.usercentrics.sdk.ui.secondLayer.component.header.UCSecondLayerHeader
import consent.ui.AdMetadata

/**
 * The second layer: a header (logo, close button, title, description, links, one tab per page),
 * the pages of cards, and a footer with the layer's buttons. The settings view hands over what to
 * show through the callback bindSettings gives it, again after a reload.
 */
internal class CompactLayerView(context: Context, private val font: TextFont) : LinearLayoutCompat(context) {

    private val header = UCSecondLayerHeader(context)
    private val pager = ViewPager(context)
    private val footer = UCSecondLayerFooter(context)
    /**
     * The adapter's first callback moves the pager to the page index it is given; the second
     * callback does nothing.
     */
    private val pagerAdapter = TabPagerAdapter(font, { pager.currentItem = it }, {})

    init {
        orientation = VERTICAL
        setBackgroundColor(font.family.elevation)
        // The logo goes in at index 0, ahead of the header's own children; bindHeader finds it
        // again by R.id.ucHeaderLogo.
        header.addView(UCImageView(context).apply { id = R.id.ucHeaderLogo }, 0)
        addView(header, LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        pager.id = View.generateViewId()
        pager.adapter = pagerAdapter
        // A height of 0 with weight 1 lets the pager take whatever height the header and footer
        // leave.
        addView(pager, LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        addView(footer, LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    fun bindSettings(settings: SettingsView) {
        settings.setCallback(object : TernaryOperation {
            override fun apply(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
                // The arguments must arrive as Preferences, AdMetadata and ConsentViewContract in
                // that order; any other type throws ClassCastException.
                bind(arg1 as Preferences, arg2 as AdMetadata, arg3 as ConsentViewContract)
                return null
            }
        })
    }

    private fun bind(preferences: Preferences, headerModel: AdMetadata, footerModel: ConsentViewContract) {
        bindHeader(headerModel, preferences)
        // The tabs go to the adapter before selectedTab is applied, so the index refers to the new
        // pages.
        pagerAdapter.setTabs(preferences.tabs)
        pager.currentItem = preferences.selectedTab
        bindFooter(footerModel)
    }

    private fun bindHeader(model: AdMetadata, preferences: Preferences) {
        header.findViewById<UCTextView>(R.id.ucHeaderTitle).apply {
            text = model.title
            E(font)
        }
        header.findViewById<UCTextView>(R.id.ucHeaderDescription).apply {
            text = model.contentDescription
            x(font)
        }
        header.findViewById<UCImageView>(R.id.ucHeaderCloseButton).apply {
            // The close button's accessibility label comes from privacyInfo, and tapping it calls
            // saveSettings on the header model.
            contentDescription = model.privacyInfo.a()
            setOnClickListener { model.saveSettings() }
        }
        model.privacyLink?.let { header.findViewById<UCImageView>(R.id.ucHeaderLogo).setImage(it) }
        val links = header.findViewById<FlexboxLayout>(R.id.ucHeaderLinks)
        links.removeAllViews()
        // A null list from getServices adds no links; each link's tap passes that same link to
        // toggleService.
        model.getServices().orEmpty().forEach { link: InfoLink ->
            links.addView(UCTextView(context).apply {
                text = link.title
                x(font)
                setOnClickListener { model.toggleService(link) }
            })
        }
        val tabs = header.findViewById<TabLayout>(R.id.ucHeaderTabLayout)
        tabs.removeAllViews()
        // A single tab needs no tab row.
        if (preferences.tabs.size > 1) {
            // Each tab view keeps its own index, so tapping the third tab sets the pager to page
            // 2.
            preferences.tabs.forEachIndexed { index, tab ->
                tabs.addView(UCTextView(context).apply {
                    text = tab.title
                    x(font, bold = true)
                    setOnClickListener { pager.currentItem = index }
                }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            }
        }
    }

    private fun bindFooter(model: ConsentViewContract) {
        val container = footer.findViewById<LinearLayout>(R.id.ucFooterButtonsContainer)
        container.removeAllViews()
        for (row in model.items) {
            val rowView = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
            // Each item of model.items is one row, and each row is a list of c_2 button settings;
            // a button's tap calls display with that button's g().
            for (button in row as List<*>) {
                val settings = button as c_2
                // Every button has weight 1, so two buttons in a row each take half its width.
                rowView.addView(UCButton(context).apply { E(settings) { model.display(settings.g()) } },
                    LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            }
            container.addView(rowView)
        }
        footer.findViewById<UCTextView>(R.id.ucFooterTextProvider).apply {
            text = model.description.orEmpty()
            // A null or blank description hides the text view.
            visibility = if (model.description.isNullOrBlank()) View.GONE else View.VISIBLE
        }
        // The footer's switch and its label are always hidden in this layer.
        footer.findViewById<View>(R.id.ucFooterSwitch).visibility = View.GONE
        footer.findViewById<View>(R.id.ucFooterSwitchText).visibility = View.GONE
    }
}
