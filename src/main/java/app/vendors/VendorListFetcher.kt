package app.vendors

import app.network2.HttpClient

/**
 * Requests the data for a key through the HTTP client.
 */
internal class VendorListFetcher(private val service: HttpClient) : VendorListFetchContract {
    /**
     * The key goes to the client unchanged, with null as the second argument.
     */
    override suspend fun fetchVendorList(key: String) = service.request(key, null)
}
