package vendorsapi

import app.net.client.LabelSet
import app.network2.HttpClient
import app.network2.LocationInfo
import remote.request.Fetcher

/**
 * Requests the TCF vendor list from the SDK's content server.
 */
class VendorListApi(
    private val transport: HttpClient,
    private val hostProvider: LabelSet
) : Fetcher {

    override suspend fun fetch(headers: Map<String, String>): LocationInfo =
        transport.request("${hostProvider.getAcceptLabel()}/vendor-list", headers)
}
