package app.errors

import app.error.BaseException

/**
 * Raised when a language the settings don't offer is asked for; the message is the language.
 */
class LanguageUnavailableException(language: String) : BaseException(language)
