/*
 * Holds four strings as a value type; any of them may be left out when constructing.
 */
package app.model

data class Quad(
    val first: String = "",
    val second: String = "",
    val third: String = "",
    val fourth: String = ""
)
