package app.layer

import app.model.BoolIntPair

// @formatter:off

/**
 * Immutable state holder class.
 */
data class SessionState(
    val account: BoolIntPair?,

    val active: Boolean,

    val settings: FlagPair)
