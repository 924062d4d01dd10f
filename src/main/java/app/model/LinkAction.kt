package app.model

/**
 * What a tap on one of the consent layer's action links asks for: accept all, deny all, or the
 * second layer.
 */
enum class LinkAction {
    ACCEPT_ALL_LINK,
    DENY_ALL_LINK,
    SHOW_SECOND_LAYER
}
