/*
 * Feeds the consent screen contract from injected settings: the secondary and primary link texts
 * become title and description, visibility and expansion go through the settings view, and item
 * rows are built once on demand.
 */
package app.ui2

import app.consent4.VendorFilter
import app.model.ConsentLabels
import app.model.ConsentLinks
import app.typeface.TextFont
import com.usercentrics.sdk.ui.components.c_2
import com.usercentrics.sdk.ui.components.d_2
import data.model.SettingsView

class SecondLayerPresenter(
    private val settings: ConsentLinks,
    private val showAsSubLayer: Boolean,
    private val serviceInfo: VendorFilter?,
    private val categoryMapper: ConsentLabels,
    private val vendorRepository: TextFont,
    private val consentService: SettingsView
) : ConsentViewContract {

    override fun getTitle() = settings.secondaryLink?.text
    override fun getDescription() = settings.primaryLink?.text
    override fun isVisible() = consentService.isExpanded

    /**
     * Built on the first getItems call and cached, so later changes to settings or the title are
     * not reflected; being lazy also lets it read visibleItems, which is declared below.
     */
    private val buttonRows by lazy {
        c_2.c(
            title != null, serviceInfo, visibleItems,
            vendorRepository, categoryMapper
        )
    }

    // Sub-layer shows the notes, otherwise the regular items
    private val visibleItems by lazy {
        if (showAsSubLayer) settings.notes else settings.items
    }

    override fun display(callback: d_2) = consentService.applyTheme(callback)
    override fun getItems() = buttonRows
    override fun setExpanded(expanded: Boolean) = consentService.setExpanded(expanded)
}
