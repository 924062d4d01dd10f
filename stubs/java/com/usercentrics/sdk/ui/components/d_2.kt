// Stands in for the consent SDK's button type (com.usercentrics.sdk.ui.components, renamed d_2):
// what a button of the dialog does when pressed.
package com.usercentrics.sdk.ui.components

enum class d_2 {
    ACCEPT_ALL,
    DENY_ALL,
    MORE,
    SAVE,
    OK
}
