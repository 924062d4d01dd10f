// Stand-in for Play services FIDO's string-valued parcel (not served): holds the values its creator in the tree reads.
package com.google.android.gms.fido.fido2.api.common;

import fido.parcel.ParcelFormatException;

public class zzat {
    public final String value;

    public zzat(String value) {
        this.value = value;
    }

    /** The value a parcel names; the stand-in knows no list of values, so it turns none away. */
    public static zzat i(String value) throws ParcelFormatException {
        return new zzat(value);
    }
}
