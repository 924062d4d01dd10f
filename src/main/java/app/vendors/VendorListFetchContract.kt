package app.vendors

import app.network2.LocationInfo

/**
 * Fetches the document at a full URL (the key).
 */
interface VendorListFetchContract {
    suspend fun fetchVendorList(key: String): LocationInfo
}
