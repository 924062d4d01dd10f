package app.strings3;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.b_2;
import com.google.android.gms.games.snapshot.SnapshotMetadata;

public final class SnapshotMetadataResult extends b_2 {

    public final SnapshotMetadata metadata;

    /**
     * Passes the status up to b_2 and keeps the metadata alongside it.
     */
    public SnapshotMetadataResult(Status status, SnapshotMetadata metadata) {
        super(status);
        this.metadata = metadata;
    }
}
