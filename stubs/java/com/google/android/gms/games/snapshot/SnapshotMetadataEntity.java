// Stand-in for Play Games' frozen snapshot metadata (games v2 is not served): keeps the metadata it
// was made from.
package com.google.android.gms.games.snapshot;

public class SnapshotMetadataEntity implements SnapshotMetadata {
    public final SnapshotMetadata source;

    public SnapshotMetadataEntity(SnapshotMetadata source) {
        this.source = source;
    }
}
