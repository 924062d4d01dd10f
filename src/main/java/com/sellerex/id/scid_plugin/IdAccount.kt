/*
 * Holds one account and converts it between three forms: a Parcel, a JSONObject keyed "scid", and
 * a flat string map keyed "accountId". The Parcel and JSON constructors read back what
 * writeToParcel and toJsonObject write. The map form keeps only the id, the email and the token,
 * so appAccount, error and rememberMe are lost when going through jsonMap and fromMap. parse
 * builds a list from a JSONArray and skips entries it cannot read.
 */
package com.sellerex.id.scid_plugin

import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.ParcelCompat
import io.sentry.android.core.n1_2
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

data class IdAccount(
    val supercellId: String,
    val email: String?,
    val appAccount: String?,
    val scidToken: String,
    val error: String? = null,
    val rememberMe: Boolean = false
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IdAccount> = parcelableCreator(::IdAccount)

        fun fromMap(map: Map<String, String>): IdAccount =
            IdAccount(
                supercellId = map["accountId"] as String,
                email = map["email"],
                appAccount = null,
                scidToken = map["scidToken"] ?: "",
                rememberMe = true,
            )

        fun parse(data: JSONArray): List<IdAccount> {
            return (0 until data.length()).mapNotNull { i ->
                try {
                    // Entries that are not objects give null and are dropped. An object without
                    // "scid" throws JSONException, which is logged and skipped.
                    IdAccount(data.optJSONObject(i)?: return@mapNotNull null)
                } catch (e: JSONException) {
                    n1_2.f("IdAccount", "JSON Parse error ${e.localizedMessage}")
                    null
                }
            }
        }
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them. A null id or token in the
     * parcel throws here.
     */
    constructor(parcel: Parcel) : this(
        supercellId = parcel.readString()!!,
        email = parcel.readString(),
        appAccount = parcel.readString(),
        scidToken = parcel.readString()!!,
        error = parcel.readString(),
        rememberMe = ParcelCompat.readBoolean(parcel)
    )

    constructor(jsonObject: JSONObject) : this(
        supercellId = jsonObject.getString("scid"),
        email = jsonObject.getStringOrNull("email"),
        appAccount = jsonObject.getStringOrNull("appAccount") ?: jsonObject.getStringOrNull("playerId"),
        scidToken = jsonObject.getStringOrNull("scidToken") ?: "",
        error = jsonObject.getStringOrNull("error"),
        rememberMe = jsonObject.getBooleanOrNull("rememberMe") ?: false
    )

    /**
     * Empty values are filtered out. For example, email null and scidToken "" give only
     * {"accountId": id}.
     */
    fun jsonMap(): Map<String, String> {
        return mapOf(
            "accountId" to supercellId,
            "email" to (email ?: ""),
            "scidToken" to scidToken
        ).filterValues { it.isNotEmpty() }
    }

    fun toJsonObject(): JSONObject {
        val newAccountJsonObject = JSONObject()
        newAccountJsonObject.put("scid", supercellId)
        email?.let {
            newAccountJsonObject.put("email", email)
        }
        appAccount?.let {
            newAccountJsonObject.put("appAccount", appAccount)
        }
        newAccountJsonObject.put("scidToken", scidToken)
        error?.let {
            newAccountJsonObject.put("error", error)
        }
        newAccountJsonObject.put("rememberMe", rememberMe)
        return newAccountJsonObject
    }

    /**
     * The field order here must stay in step with the Parcel constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(supercellId)
        dest.writeString(email)
        dest.writeString(appAccount)
        dest.writeString(scidToken)
        dest.writeString(error)
        ParcelCompat.writeBoolean(dest, rememberMe)
    }
    override fun describeContents(): Int = 0
}
