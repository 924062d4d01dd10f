package app.consent14

/**
 * Which layer of the consent dialog an action comes from.
 */
enum class ConsentLayer {
    FIRST_LAYER,
    SECOND_LAYER
}
