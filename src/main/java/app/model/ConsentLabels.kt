/*
 * Four texts of a layer's tabs and its closing button.
 */
package app.model

data class ConsentLabels(
    val ruleset: String,
    val region: String,
    val settingsId: String,
    val controllerId: String
)
