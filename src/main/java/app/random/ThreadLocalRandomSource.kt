/*
 * Gives each thread its own java.util.Random, created on that thread's first getRandom call.
 */
package app.random

import java.util.Random

class ThreadLocalRandomSource : RandomIntSource() {

    private val holder = ThreadLocalRandomHolder()

    override fun getRandom(): Random = holder.get()

    private class ThreadLocalRandomHolder : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }
}
