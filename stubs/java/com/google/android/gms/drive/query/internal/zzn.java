// Stand-in for Play services Drive's metadata node parcel (not served): holds the values its creator in the tree reads.
package com.google.android.gms.drive.query.internal;

import android.os.Parcelable;
import com.google.android.gms.drive.metadata.internal.MetadataBundle;

public class zzn {
    public static final Parcelable.Creator CREATOR = new app.query.MetadataNodeCreator();

    public final MetadataBundle metadataBundle;

    public zzn(MetadataBundle metadataBundle) {
        this.metadataBundle = metadataBundle;
    }
}
