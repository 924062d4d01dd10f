/*
 * Closed set of result variants, each holding one typed payload, so a when over Result can cover
 * every case without an else branch.
 */
package app.consent8

import app.codes.EvictionPolicy
import app.codes.IntIndexSet

// Typed value variants.
sealed class Result {
    class BoolValue(val flag: Boolean) : Result()
    /**
     * This is the only variant whose payload may be null.
     */
    class LongValue(val longValue: Long?) : Result()
    class IntValue(val intValue: Int) : Result()
    class RefValue(val ref: EvictionPolicy) : Result()
    class StringValue(val text: String) : Result()
    class NodeValue(val node: ConsentResult) : Result()
    class HandleValue(val handle: IntIndexSet) : Result()
}
