// Stand-in for Play services Drive's MetadataBundle parcel (not served): holds the values its creator in the tree reads.
package com.google.android.gms.drive.metadata.internal;

import android.os.Bundle;
import android.os.Parcelable;

public class MetadataBundle {
    public static final Parcelable.Creator CREATOR = new app.drive.fields.MetadataBundleCreator();

    public final Bundle bundle;

    public MetadataBundle(Bundle bundle) {
        this.bundle = bundle;
    }
}
