/*
 * Turns locale tag strings into java.util.Locale values, shows them as display names and picks the
 * best tag for a target locale; formatDisplayName and findMatchingTag both rely on parseLocale, so
 * any change to how tags are split changes all of them.
 */
package app.consent4

import java.util.Locale

class LocaleUtils {
    fun getDefaultLocale(): Locale {
        return Locale.getDefault()
    }

    fun parseLocale(localeTag: String): Locale {
        val components = RegexHolder.getPattern().split(localeTag, 0)
        // Only the first two split parts are read, and a missing part becomes an empty string, so
        // a tag with no second part gives a language-only Locale with an empty country.
        val language = components.getOrNull(0).orEmpty()
        val country = components.getOrNull(1).orEmpty()
        return Locale(language, country)
    }

    fun formatDisplayName(localeTag: String): String {
        val locale = parseLocale(localeTag)
        // The name is written in the locale's own language, not in the JVM default.
        val display = locale.getDisplayName(locale)
        return display.replaceFirstChar { if (it.isLowerCase()) it.titlecase(locale) else it.toString() }
    }

    /**
     * Returns the original tag string, not the parsed Locale, or null when no tag shares the
     * language; for example, with a target of en/GB and tags parsing to en/US and en/GB, the
     * second pass is never reached and the en/GB tag wins.
     */
    fun findMatchingTag(target: Locale, available: List<String>): String? {
        // Prefer exact language + country match when present.
        val exact = available.firstOrNull { tag ->
            val candidate = parseLocale(tag)
            candidate.language == target.language && candidate.country == target.country
        }
        if (exact != null) {
            return exact
        }

        // Otherwise fall back to the first tag sharing the same language.
        return available.firstOrNull { tag ->
            val candidate = parseLocale(tag)
            candidate.language == target.language
        }
    }
}
