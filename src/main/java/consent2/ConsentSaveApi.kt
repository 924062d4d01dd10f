/*
 * Sends a consent record to the consent server.
 */
package consent2

import com.usercentrics.sdk.v2.consent.data.SaveConsentsData

interface ConsentSaveApi {
    fun save(
        data: SaveConsentsData,
        gdprEnabled: Boolean,
        tcfEnabled: Boolean,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    )
}
