package com.google.android.libraries.play.games.internal

/** Holds the [m7_2] converter that is registered together with a [t5_2]. */
class o7_2(private val a: m7_2)
