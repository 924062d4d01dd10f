package com.sellerex.id.scid_plugin

import android.content.Context
import kotlinx.coroutines.Deferred
import org.json.JSONArray

/**
 * The ID accounts an app shares with the other apps of the whitelist, per environment, kept in
 * encrypted storage as a JSON array under the sharing app's package name.
 */
class SharedAccountStorage(
    private val context: Context,
    private val environment: String,
    private val scidEnvironment: String
) {
    private val storage = EncryptedStorage(context, SharedAccountStorage::class.java.name)

    private fun storageKey(packageName: String) = "$environment/$scidEnvironment/$packageName"

    /** The accounts that the app of that package shared; none when it shared nothing. */
    fun loadSharedAccounts(packageName: String): Deferred<List<IdAccount>> = task {
        storage.get(storageKey(packageName))?.let { IdAccount.parse(JSONArray(it)) } ?: emptyList()
    }

    /** Shares this app's accounts, replacing those it shared before. */
    fun saveAccounts(accounts: List<IdAccount>) {
        storage.put(storageKey(context.packageName), JSONArray(accounts.map { it.toJsonObject() }).toString())
    }
}
