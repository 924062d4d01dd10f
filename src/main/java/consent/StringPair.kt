/*
 * A service template's id and version, as the SDK asks the server for the template's data.
 */
package consent

data class StringPair(
    val key: String,
    val value: String
)
