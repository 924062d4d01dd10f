/*
 * Implements Logger by forwarding only error calls to n1_2.d; debug and info discard their
 * messages.
 */
package app.session2

import app.logging2.Logger
import io.sentry.android.core.n1_2

class SentryLogger : Logger {
    override fun debug(str: String, str2: String) {
    }

    override fun error(str: String, str2: String) {
        n1_2.d(str, str2)
    }

    override fun info(str: String, str2: String) {
    }
}
