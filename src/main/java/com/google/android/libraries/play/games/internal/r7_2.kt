/*
 * Stateless factory that passes each d8_2 builder to e6_2.g and returns the result.
 */
package com.google.android.libraries.play.games.internal

internal object r7_2 : c8_2 {
  override fun a(builder: d8_2): Any = e6_2.g(builder)
}
