// Stand-in for Play Games' SnapshotMetadata interface (games v2 is not served).
package com.google.android.gms.games.snapshot;

public interface SnapshotMetadata {
}
