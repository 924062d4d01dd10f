// Stand-in for Play services FIDO's UvmEntries parcel (not served): holds the values its creator in the tree reads.
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcelable;
import java.util.List;

public class UvmEntries {
    public static final Parcelable.Creator CREATOR = new fido.parcel.UvmEntriesCreator();

    public final List uvmEntryList;

    public UvmEntries(List uvmEntryList) {
        this.uvmEntryList = uvmEntryList;
    }
}
