// Stand-in for Play Games' snapshot contents (games v2 is not served): keeps the Drive contents it
// wraps.
package com.google.android.gms.games.snapshot;

import com.google.android.gms.drive.Contents;

public class SnapshotContentsEntity implements SnapshotContents {
    public final Contents contents;

    public SnapshotContentsEntity(Contents contents) {
        this.contents = contents;
    }
}
