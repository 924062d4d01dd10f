// Stand-in for Play services Drive's metadata query parcel (not served): holds the values its creator in the tree reads.
package com.google.android.gms.drive.query.internal;

import android.os.Parcelable;
import com.google.android.gms.drive.metadata.internal.MetadataBundle;

public class zzd {
    public static final Parcelable.Creator CREATOR = new app.query.MetadataQueryCreator();

    public final MetadataBundle metadataBundle;

    public zzd(MetadataBundle metadataBundle) {
        this.metadataBundle = metadataBundle;
    }
}
