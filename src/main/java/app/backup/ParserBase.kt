/*
 * Base for parsers holding a store pair, a version and a process step.
 */
package app.backup

import app.prefs.StorePair

abstract class ParserBase(val context: StorePair, val version: Int) {
    val previousVersion: Int get() = version - 1
    abstract fun process()
}
