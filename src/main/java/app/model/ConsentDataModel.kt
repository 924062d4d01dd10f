/*
 * The texts a layer passes on with its actions: the settings' button and tab texts, the section
 * texts, the labels, and the accessibility texts.
 */
package app.model

data class ConsentDataModel(
    val tracker: SettingsBundle,
    val settings: SessionConfig,
    val labels: ConsentLabels,
    val event: String?,
    val ad: AdTracker
)
