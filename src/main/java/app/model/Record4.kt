/*
 * Holds four required strings; as a plain class, two instances are equal only when identical.
 */
package app.model

class Record4(val first: String, val second: String, val third: String, val fourth: String)
