/*
 * Tells whether a language code of the settings names a language the device can resolve to a
 * locale (the language selector leaves the others out).
 */
package language

import java.util.Locale

object LanguageResolver {
    fun isResolvable(code: String): Boolean = Locale.forLanguageTag(code).language.isNotEmpty()
}
