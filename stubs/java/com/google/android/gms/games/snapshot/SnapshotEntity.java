// Stand-in for Play Games' frozen snapshot (games v2 is not served): its metadata and contents.
package com.google.android.gms.games.snapshot;

public class SnapshotEntity implements Snapshot {
    public final SnapshotMetadataEntity metadata;
    public final SnapshotContentsEntity contents;

    public SnapshotEntity(SnapshotMetadataEntity metadata, SnapshotContentsEntity contents) {
        this.metadata = metadata;
        this.contents = contents;
    }

    public SnapshotMetadataEntity getMetadata() {
        return metadata;
    }
}
