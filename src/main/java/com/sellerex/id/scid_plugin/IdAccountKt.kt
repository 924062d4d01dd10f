/*
 * Builds a Parcelable.Creator whose createFromParcel calls the given reader, as IdAccount's
 * CREATOR does. Reified T lets newArray allocate an array of nulls.
 */
@file:JvmName("IdAccountKt")

package com.sellerex.id.scid_plugin

import android.os.Parcel
import android.os.Parcelable

inline fun <reified T> parcelableCreator(
    crossinline create: (Parcel) -> T
): Parcelable.Creator<T> = object : Parcelable.Creator<T> {
    override fun createFromParcel(source: Parcel): T = create(source)
    override fun newArray(size: Int): Array<T?> = arrayOfNulls(size)
}
