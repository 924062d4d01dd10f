package app.numeric

import app.random.RandomSource
import app.random.ThreadLocalRandomSource

/** Makes the default random source: one Random per thread. */
object randomFactory {
    fun defaultRandom(): RandomSource = ThreadLocalRandomSource()
}
