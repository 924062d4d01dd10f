/*
 * The six colours of a banner's toggles: active, inactive and disabled, each for the track and the
 * icon.
 */
package app.model

data class Connection2(
    val activeBackground: String,
    val inactiveBackground: String,
    val disabledBackground: String,
    val activeIcon: String,
    val inactiveIcon: String,
    val disabledIcon: String
)
