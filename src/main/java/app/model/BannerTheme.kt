/*
 * Groups one shaded color, five text styles, six strings, a Connection2 value and an opacity into
 * a read-only holder whose companion object is empty.
 */
package app.model

import com.usercentrics.sdk.ui.color.UsercentricsShadedColor

class BannerTheme(
    val shadedColor: UsercentricsShadedColor,
    val headerStyle: TextStyle,
    val bodyStyle: TextStyle,
    val footerStyle: TextStyle,
    val saveStyle: TextStyle,
    val denyStyle: TextStyle,
    val linkStyle: Connection2,
    val title: String,
    val description: String,
    val policyText: String,
    val hint: String,
    val label: String,
    val opacity: Double,
    val caption: String
) {
    /* The buttons' theme texts, as the layer builders read them. */
    val acceptAll: String get() = title
    val denyAll: String get() = description
    val manageSettings: String get() = policyText
    val saveSettings: String get() = hint
    fun okButtonTheme(): String = label
    fun manageSettingsButtonTheme(): String = manageSettings
    fun h(): String = okButtonTheme()

    companion object
}
