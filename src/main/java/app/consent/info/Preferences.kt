/*
 * The name of the UI variant the app shows the consent layers with, when it has set one.
 */
package app.consent.info

open class Preferences(var value: String? = null)
