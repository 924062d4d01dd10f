package app.common

/**
 * Which layer of the consent dialog opens first, or NONE when no consent is to be collected.
 */
enum class Layer {
    FIRST_LAYER,
    SECOND_LAYER,
    NONE
}
