package app.network2

/**
 * Sends the SDK's requests with its default headers; ApiClient is the one implementation.
 */
interface HttpClient {
    fun createRequest(endpoint: String, query: Map<String, Any?>?): LocationInfo

    fun request(url: String, hints: Map<String, Any?>?, onSuccess: (LocationInfo) -> Unit, onError: (Throwable) -> Unit)

    fun send(url: String, body: String, query: Map<String, Any?>?): String

    fun send(url: String, body: String, query: Map<String, Any?>?, onSuccess: (String) -> Unit, onError: (Throwable) -> Unit)

    suspend fun request(url: String, query: Map<String, Any?>?): LocationInfo
}
