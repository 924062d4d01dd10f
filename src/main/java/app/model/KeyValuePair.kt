/*
 * Two texts of a service: where its data is processed and the countries it is passed on to.
 */
package app.model

data class KeyValuePair(
    val first: String = "",
    val second: List<String> = emptyList()
)
