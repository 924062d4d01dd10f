// Stand-in for Play Games' row view of snapshot metadata (games v2 is not served).
package com.google.android.gms.games.snapshot;

import com.google.android.gms.common.data.DataBufferRef;
import com.google.android.gms.common.data.DataHolder;

public class SnapshotMetadataRef extends DataBufferRef implements SnapshotMetadata {
    public SnapshotMetadataRef(DataHolder holder, int row) {
        super(holder, row);
    }
}
