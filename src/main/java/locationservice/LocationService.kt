package locationservice

import app.consent.disclosure.DisclosureFinder
import app.serial2.ConfigParser
import app.serial2.DbProvider
import app.vendors.VendorListFetchContract
import com.usercentrics.sdk.v2.settings.data.ConsentDisclosureObject

/**
 * Fetches a service's storage disclosures from the URL the service's settings give and decodes
 * them.
 */
class LocationService(
    private val api: VendorListFetchContract,
    private val jsonParser: ConfigParser
) : DisclosureFinder {

    override suspend fun findDisclosure(id: String): ConsentDisclosureObject {
        val body = api.fetchVendorList(id).getBody()
        return DbProvider.getDb().decodeFromString(ConsentDisclosureObject.serializer(), body)
    }
}
