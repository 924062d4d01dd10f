// Stand-in for Play services FIDO's UvmEntry parcel (not served): holds the values its creator in the tree reads.
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcelable;

public class UvmEntry {
    public static final Parcelable.Creator CREATOR = new fido.parcel.UvmEntryCreator();

    public final int userVerificationMethod;
    public final short keyProtectionType;
    public final short matcherProtectionType;

    public UvmEntry(int userVerificationMethod, short keyProtectionType, short matcherProtectionType) {
        this.userVerificationMethod = userVerificationMethod;
        this.keyProtectionType = keyProtectionType;
        this.matcherProtectionType = matcherProtectionType;
    }
}
