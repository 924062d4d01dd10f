package app.consent4

/**
 * Where a button or link shows: hidden, on the first layer only, or on both layers.
 */
enum class Kind {
    HIDDEN,
    FIRST_LAYER_ONLY,
    BOTH
}
