package app.errors

import app.error.BaseException

/**
 * Thrown when a language is asked for that the loaded settings don't offer.
 */
class LanguageUnavailableException(language: String) : BaseException("Language not available: $language")
