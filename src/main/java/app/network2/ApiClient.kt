/*
 * Wraps a transport in blocking, callback and suspending forms of fetch and send. The blocking
 * forms and the suspending request first assert the main thread, and the callback forms hand the
 * work to the dispatcher. Every form passes the caller's query through mergeDefaults, so each call
 * carries the build-info label under one fixed key.
 */
package app.network2

import app.async.AsyncLauncher
import app.consent.info.BaseInfoProvider
import app.consent4.ThreadUtils
import app.error.RouteException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ApiClient(
    private val transport: CardItem,
    private val config: BaseInfoProvider,
    private val dispatcher: AsyncLauncher,
) : HttpClient {

    override fun createRequest(endpoint: String, query: Map<String, Any?>?): LocationInfo {
        ThreadUtils.assertMainThread()
        return transport.fetch(endpoint, mergeDefaults(query))
    }
    override fun request(endpoint: String, query: Map<String, Any?>?, onSuccess: (LocationInfo) -> Unit, onError: (Throwable) -> Unit) {
        // The dispatcher runs the fetch, and its result is routed to onSuccess or, on failure, to
        // onError.
        dispatcher.launchCollect { transport.fetch(endpoint, mergeDefaults(query)) }
            .onSuccess(onSuccess).onFailure(onError)
    }

    override fun send(endpoint: String, apiKey: String, query: Map<String, Any?>?): String {
        ThreadUtils.assertMainThread()
        return transport.send(endpoint, mergeDefaults(query), apiKey)
    }
    override fun send(endpoint: String, apiKey: String, query: Map<String, Any?>?, onSuccess: (String) -> Unit, onError: (Throwable) -> Unit) {
        dispatcher.launchCollect { transport.send(endpoint, mergeDefaults(query), apiKey) }
            .onSuccess(onSuccess).onFailure(onError)
    }

    override suspend fun request(endpoint: String, query: Map<String, Any?>?): LocationInfo {
        ThreadUtils.assertMainThread()
        return coroutineScope {
            suspendCancellableCoroutine { cont ->
                val cancelable = transport.requestAsync(
                    endpoint,
                    mergeDefaults(query),
                    onResponse = { cont.resume(it) },
                    onError = { cont.resumeWithException(it) },
                )
                // On cancellation, the handle returned by requestAsync is run before the
                // continuation is cancelled with a RouteException.
                cont.invokeOnCancellation { cancelable.run(); cont.cancel(RouteException()) }
            }
        }
    }

    /**
     * Builds a new map on each call; a null userParams yields a map holding only the default
     * entry.
     */
    private fun mergeDefaults(userParams: Map<String, Any?>?): Map<String, String> {
        val label = config.buildInfo().label()
        // Key of the default parameter sent with every request
        val keyChars = CharArray(10)
        // Index 7 comes from constants alone, and every other index is XORed from one set earlier,
        // so this assignment order must be kept.
        keyChars[7] = (0xffffaa15 xor 0xffffaa70).toInt().toChar()
        keyChars[1] = (keyChars[7].code xor 0x16).toChar()
        keyChars[9] = (keyChars[1].code xor 7).toChar()
        keyChars[6] = (keyChars[1].code xor 0x14).toChar()
        keyChars[3] = (keyChars[9].code xor 6).toChar()
        keyChars[0] = (keyChars[7].code xor 0x30).toChar()
        keyChars[8] = (keyChars[9].code xor 0x1a).toChar()
        keyChars[2] = (keyChars[0].code xor 0x30).toChar()
        keyChars[4] = (keyChars[9].code xor 0x59).toChar()
        keyChars[5] = (keyChars[3].code xor 0x33).toChar()
        // The default key goes in first, so a caller entry with the same key replaces the label;
        // null values become "null" through toString.
        return mutableMapOf<String, String>(Pair(String(keyChars).intern(), label)).apply {
            userParams?.forEach { (k, v) -> put(k, v.toString()) }
        }
    }
}
