/*
 * Base random generator whose subclasses supply only nextBits, from which the ranged ints are
 * derived. The companion Default forwards each call to a factory-made implementation and
 * serializes as a singleton.
 */
package app.random

import app.numeric.randomFactory
import java.io.Serializable

abstract class RandomSource {

    abstract fun nextBits(bits: Int): Int

    open fun nextInt(): Int = nextBits(32)

    open fun nextInt(from: Int, until: Int): Int {
        RandomChecks.checkRange(from, until)
        val n = until - from
        if (n > 0 || n == Int.MIN_VALUE) {
            var value = 0

            // A power-of-two span takes exactly floorLog2(n) bits, e.g. n = 8 uses 3 bits.
            // Otherwise a 31-bit draw is reduced mod n, and the loop retries when bits - value +
            // (n - 1) overflows, which drops the uneven top bucket.
            if ((n and -n) == n) {
                value = nextBits(RandomChecks.floorLog2(n))
            } else {
                do {
                    val bits = nextInt() ushr 1
                    value = bits % n
                } while (!(bits - value + (n - 1) >= 0))
            }

            return from + value
        } else {
            while (true) {
                val value = nextInt()
                if (from <= value && value < until) return value
            }
        }
    }

    companion object Default : RandomSource(), Serializable {
        val implementation: RandomSource = randomFactory.defaultRandom()

        override fun nextInt(): Int = implementation.nextInt()

        override fun nextBits(bits: Int): Int = implementation.nextBits(bits)

        override fun nextInt(from: Int, until: Int): Int = implementation.nextInt(from, until)

        /**
         * Serializing Default writes SerializedDefault, whose readResolve returns Default, so
         * deserialization yields the same object.
         */
        private fun writeReplace(): Any {
            return SerializedDefault.instance
        }

        class SerializedDefault : Serializable {
            private fun readResolve(): Any {
                return Default
            }

            companion object {
                val instance = SerializedDefault()
            }
        }
    }
}
