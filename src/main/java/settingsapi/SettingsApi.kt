/*
 * Builds the languages URL and passes the caller's headers to the transport unchanged; the
 * response comes back with no status check.
 */
package settingsapi

import app.consent4.StringConstants
import app.net.client.LabelSet
import app.network2.HttpClient
import app.network2.LocationInfo
import app.remote.RemoteService

/**
 * Requests the languages of a settings id and version from the settings server.
 */
class SettingsApi(
    private val transport: HttpClient,
    private val hostProvider: LabelSet
) : RemoteService {

    override suspend fun fetchLanguages(settingsId: String, version: String, headers: Map<String, String>): LocationInfo =
        transport.request(buildUrl(settingsId, version), headers)

    /**
     * For settings id "abc" and version "1.2", the path ends in "/abc/1.2/languages".
     */
    fun buildUrl(settingsId: String, version: String): String =
        "${hostProvider.getAcceptLabel()}/${StringConstants.pathSegment()}/$settingsId/$version/languages"
}
