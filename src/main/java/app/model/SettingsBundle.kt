/*
 * Holds eight connection and location settings as read-only string properties.
 */
package app.model

class SettingsBundle(val host: String, val user: String, val password: String, val database: String, val schema: String, val token: String, val region: String, val path: String)
