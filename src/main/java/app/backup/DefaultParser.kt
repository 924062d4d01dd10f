/*
 * Concrete parser fixed at version 2 whose process step does nothing.
 */
package app.backup

import app.prefs.StorePair

internal class DefaultParser(context: StorePair) : ParserBase(context, 2) {
    override fun process() = Unit
}
