/*
 * What a layer's button does: accept all, deny all, open the settings, save the settings, or close
 * the notice.
 */
package app.model

enum class ConsentSettings3 {
    ACCEPT_ALL,
    DENY_ALL,
    MANAGE_SETTINGS,
    SAVE_SETTINGS,
    OK
}
