/*
 * Adapts a Deferred into a ListenableFuture through CallbackToFutureAdapter.getFuture. The block
 * passed there registers a completion handler that forwards the deferred's outcome to the
 * completer. The block then returns the tag to getFuture, and when no tag is given a default one is
 * built from defaultTagChars.
 */
package futures

import java.util.concurrent.CancellationException
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi

// Wraps this deferred in a future that takes over its result, failure or cancellation.
@OptIn(ExperimentalCoroutinesApi::class)
fun <T> Deferred<T>.asListenableFuture(
    tag: Any? = java.lang.String(defaultTagChars((0x1abe0662 xor 0x3967ff59) + 53)).intern()
): ListenableFuture<T> = CallbackToFutureAdapter.getFuture { completer ->
    invokeOnCompletion { throwable ->
        if (throwable != null) {
            // A CancellationException counts as cancellation, not failure, so it goes to
            // completer.setCancelled and is not passed on as an error.
            if (throwable is CancellationException) {
                completer.setCancelled()
            } else {
                // Any other throwable is handed to completer.setException as the failure.
                completer.setException(throwable)
            }
        } else {
            // A null throwable means normal completion, so getCompleted is read only here, after
            // the deferred has finished.
            completer.set(getCompleted())
        }
    }
    tag
}

private fun defaultTagChars(seed: Int): CharArray {
    val chars = CharArray(27)
    chars[21] = (0xfffff936.toInt() xor seed).toChar()
    chars[17] = (chars[21].code xor 0x27).toChar()
    chars[7] = (chars[17].code xor 5).toChar()
    chars[0] = (chars[21].code xor 2).toChar()
    chars[16] = (chars[0].code xor 0x2a).toChar()
    chars[9] = (chars[16].code xor 0xf).toChar()
    chars[12] = (chars[9].code xor 8).toChar()
    chars[26] = (chars[12].code xor 0xc).toChar()
    chars[22] = (chars[26].code xor 0x10).toChar()
    chars[20] = (chars[16].code xor 0xb).toChar()
    chars[11] = (chars[9].code xor 0x2d).toChar()
    chars[1] = (chars[16].code xor 0xb).toChar()
    chars[25] = (chars[17].code xor 0x13).toChar()
    chars[8] = (chars[11].code xor 0x62).toChar()
    chars[19] = (chars[20].code xor 9).toChar()
    chars[10] = (chars[11].code xor 0x3f).toChar()
    chars[4] = (chars[17].code xor 0x13).toChar()
    chars[18] = (chars[21].code xor 0x24).toChar()
    chars[5] = (chars[10].code xor 1).toChar()
    chars[23] = (chars[25].code xor 6).toChar()
    chars[24] = (chars[25].code xor 7).toChar()
    chars[13] = (chars[19].code xor 0x1f).toChar()
    chars[15] = (chars[17].code xor 4).toChar()
    // XOR with 0 copies the character, so slot 6 equals slot 1, and slot 3 below does the same.
    chars[6] = (chars[1].code xor 0).toChar()
    chars[2] = (chars[19].code xor 0xa).toChar()
    chars[14] = (chars[5].code xor 6).toChar()
    chars[3] = (chars[1].code xor 0).toChar()
    return chars
}
