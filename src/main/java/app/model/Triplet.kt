/*
 * Three texts of a service's processing company: address, data protection officer and name.
 */
package app.model

data class Triplet(
    val first: String = "",
    val second: String = "",
    val third: String = ""
)
