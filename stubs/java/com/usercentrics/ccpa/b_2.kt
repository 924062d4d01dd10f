// Stands in for the consent SDK's CCPA storage (com.usercentrics.ccpa): keeps the US privacy
// string in the preferences under the IAB key, and reads it back.
package com.usercentrics.ccpa

import app.convert.KeyValueStore

class b_2(private val storage: KeyValueStore, private val onError: (String) -> Unit) {

    // Reads the stored data; nothing stored, or a stored text that is not a US privacy string of
    // this version, gives data with every part unknown.
    fun b(version: Int): CCPAData {
        val text = storage.getString(KEY, null) ?: return CCPAData(version, null, null, null)
        return CCPAData.a(version, text) ?: run {
            onError("Invalid US privacy string: $text")
            CCPAData(version, null, null, null)
        }
    }

    fun e(version: Int, data: CCPAData) {
        storage.put(KEY, CCPAData(version, data.noticeGiven, data.optedOut, data.lspact).b())
    }

    private companion object {
        const val KEY = "IABUSPrivacy_String"
    }
}
