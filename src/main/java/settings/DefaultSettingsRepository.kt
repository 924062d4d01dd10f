package settings

import app.log2.Logger
import app.prefs.Clock
import app.settings5.ConsentSettingsRepository
import com.usercentrics.sdk.v2.location.data.UsercentricsLocation
import consent3.LanguageSource
import java.util.Locale

/**
 * Loads the languages of the settings with the user's location and picks the language to show:
 * the stored one, else the settings' default, else the device's, else the first published one.
 */
class DefaultSettingsRepository(
    private val settingsService: ConsentSettingsRepository,
    private val storage: Clock,
    private val logger: Logger
) : LanguageSource {

    override var value: Any? = null
        private set

    override var location: UsercentricsLocation? = null
        private set

    override suspend fun fetchLocation(serverApiUrl: String, endPoint: String, authorizationToken: String, isDebug: Boolean) {
        val result = settingsService.loadSettingsWithLocation(serverApiUrl, endPoint, isDebug)
        val languages = (result.value as List<*>).map { it.toString() }
        value = selectLanguage(languages, authorizationToken)
        location = result.location
    }

    private fun selectLanguage(languages: List<String>, defaultLanguage: String): String {
        check(languages.isNotEmpty()) { "The settings are published in no language" }
        val candidates = listOf(storage.settings.language, defaultLanguage, Locale.getDefault().language)
        val language = candidates.firstOrNull { it.isNotBlank() && it in languages } ?: languages.first()
        logger.debug("Settings language: $language")
        return language
    }
}
