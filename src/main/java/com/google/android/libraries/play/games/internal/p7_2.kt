package com.google.android.libraries.play.games.internal

/** A convenience logger builder that helps to register game analytics [t5_2]s. */
class p7_2(private val a: y5_2) {
  /**
   * Registers a [t5_2] to the Ulex builder with an [m7_2] converter.
   *
   * @param logSystem a [t5_2]
   * @param converter an [m7_2]
   * @return this [p7_2] object
   */
  fun a(logSystem: t5_2, converter: m7_2): p7_2 =
    this.also { a.b(logSystem, o7_2(converter)) }

  /**
   * Build an [s7_2] from the Ulex builder.
   *
   * @return a new [s7_2]
   */
  fun b(): s7_2 = a.a().let { s7_2(it) }
}
