package app.network2

/**
 * The SDK's HTTP transport: HttpUrlClient sends each request over HttpURLConnection.
 */
interface CardItem {
    fun requestAsync(
        url: String,
        headers: Map<String, String>,
        onResponse: (response: LocationInfo) -> Unit,
        onError: (error: Throwable) -> Unit
    ): Action

    fun send(url: String, headers: Map<String, String>, body: String): String

    fun fetch(url: String, headers: Map<String, String>): LocationInfo
}
