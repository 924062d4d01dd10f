package app.consent.ui

import app.consent5.Navigator
import app.log2.Logger
import app.logging.LogLevel

/**
 * Immutable holder; all three values are fixed at construction.
 */
class ConsentContext(
    val settings: Navigator,
    val translations: Logger,
    val config: LogLevel,
)
