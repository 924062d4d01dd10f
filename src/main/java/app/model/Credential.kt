/*
 * One language the settings are available in, by its code.
 */
package app.model

data class Credential(
    val digest: String
)
