// Stand-in for Play services Drive's ParentDriveIdSet parcel (not served): holds the values its creator in the tree reads.
package com.google.android.gms.drive.metadata.internal;

import java.util.List;

public class ParentDriveIdSet {
    public final List parentIds;

    public ParentDriveIdSet(List parentIds) {
        this.parentIds = parentIds;
    }
}
