package vendorsapi

import app.net.client.LabelSet
import app.network2.HttpClient
import app.network2.LocationInfo
import remote.request.KeyedFetcher

/**
 * Requests the TCF vendor list's declarations in one language (the key) from the SDK's content
 * server.
 */
class DeclarationsApi(
    private val transport: HttpClient,
    private val hostProvider: LabelSet
) : KeyedFetcher {

    override suspend fun fetch(key: String, headers: Map<String, String>): LocationInfo =
        transport.request("${hostProvider.getAcceptLabel()}/vendor-list/$key", headers)
}
