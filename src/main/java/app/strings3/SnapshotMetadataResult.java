package app.strings3;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.games.snapshot.SnapshotMetadata;

public final class SnapshotMetadataResult extends ApiException {

    public final SnapshotMetadata metadata;

    /**
     * Passes the status up to ApiException and keeps the metadata alongside it.
     */
    public SnapshotMetadataResult(Status status, SnapshotMetadata metadata) {
        super(status);
        this.metadata = metadata;
    }
}
