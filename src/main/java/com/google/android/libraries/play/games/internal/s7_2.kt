package com.google.android.libraries.play.games.internal

/**
 * An [x5_2] that provides a way of creating background events. [b] creates the event with [r7_2]
 * as the builder factory.
 */
class s7_2(private val a: x5_2) : x5_2 by a {
  /**
   * Passes r7_2 as the builder factory; the cast throws ClassCastException for any non-m6_2
   * result.
   */
  fun b(cause: zzam): m6_2 =
    a(cause, r7_2) as m6_2

  companion object
}
