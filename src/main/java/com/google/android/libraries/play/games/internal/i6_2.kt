/*
 * Wraps an s7_2, delegating x5_2 to it and forwarding b(cause) unchanged.
 */
package com.google.android.libraries.play.games.internal

class i6_2(private val a: s7_2) :
  x5_2 by a {
  fun b(cause: zzam): m6_2 = a.b(cause)

  companion object
}
