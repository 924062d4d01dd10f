/*
 * Bundles the navigator, logger and log level into one immutable holder.
 */
package app.consent.ui

import app.consent5.Navigator
import app.log2.Logger
import app.logging.LogLevel

class ConsentContext(
    val navigator: Navigator,
    val logger: Logger,
    val logLevel: LogLevel,
)
