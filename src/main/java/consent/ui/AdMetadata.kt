package consent.ui

import app.consent4.ConsentSource
import app.model.AdTracker
import app.model.ContentSection
import app.model.InfoLink
import app.model.LinkAction
import consent.ContentImage

/**
 * What the second layer's header shows and does: its logo and its position, title and
 * description, the languages, its links, and the actions of its links and language choice.
 */
interface AdMetadata {
    val style: ContentImage
    val title: String
    val contentDescription: String
    val cookieSettings: ContentSection?
    val privacyInfo: AdTracker
    val isEnabled: Boolean
    val privacyLink: ConsentSource?

    fun onLinkClicked(linkAction: LinkAction)
    fun saveSettings()
    fun setLanguageCode(languageCode: String)
    fun getServices(): List<InfoLink>?
    fun toggleService(link: InfoLink)
}
