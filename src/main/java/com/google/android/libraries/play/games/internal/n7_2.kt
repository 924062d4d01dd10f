/*
 * Carries an r6_2 and a value that z5_2 reads back through a() and b().
 */
package com.google.android.libraries.play.games.internal

internal class n7_2(
  private val a: r6_2,
  private val b: v6_2,
  private val c: Any?
) {
  fun a(): r6_2 = a

  fun b(): Any? = c
}
