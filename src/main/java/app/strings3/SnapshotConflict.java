/*
 * Holds two Snapshot values, a description string and SnapshotContents in final fields set once by
 * the constructor. OpenResult carries one of these alongside its value.
 */
package app.strings3;

import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotContents;

public final class SnapshotConflict {

    public final Snapshot snapshot;
    public final String description;
    public final Snapshot conflictingSnapshot;
    public final SnapshotContents contents;

    public SnapshotConflict(Snapshot snapshot, String description, Snapshot conflictingSnapshot, SnapshotContents contents) {
        this.snapshot = snapshot;
        this.description = description;
        this.conflictingSnapshot = conflictingSnapshot;
        this.contents = contents;
    }
}
