// Stand-in for Play services FIDO's UserVerificationMethodExtension parcel (not served): holds the values its creator in the tree reads.
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcelable;

public class UserVerificationMethodExtension {
    public static final Parcelable.Creator CREATOR = new fido.parcel.UserVerificationMethodExtensionCreator();

    public final boolean uvm;

    public UserVerificationMethodExtension(boolean uvm) {
        this.uvm = uvm;
    }
}
