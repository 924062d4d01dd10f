// Stand-in for Play services Drive's bundle query parcel (not served): holds the values its creator in the tree reads.
package com.google.android.gms.drive.query.internal;

import android.os.Parcelable;
import com.google.android.gms.drive.metadata.internal.MetadataBundle;

public class zzb {
    public static final Parcelable.Creator CREATOR = new app.query.QueryBundleCreator();

    public final zzx operator;
    public final MetadataBundle metadataBundle;

    public zzb(zzx operator, MetadataBundle metadataBundle) {
        this.operator = operator;
        this.metadataBundle = metadataBundle;
    }
}
