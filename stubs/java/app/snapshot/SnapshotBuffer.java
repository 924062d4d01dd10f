// Stand-in for Play Games' snapshot metadata buffer (games v2 is not served): each row seen as
// snapshot metadata.
package app.snapshot;

import com.google.android.gms.common.data.AbstractDataBuffer;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.games.snapshot.SnapshotMetadataRef;

public final class SnapshotBuffer extends AbstractDataBuffer<SnapshotMetadata> {
    public SnapshotBuffer(DataHolder holder) {
        super(holder);
    }

    @Override
    public SnapshotMetadata get(int position) {
        return new SnapshotMetadataRef(mDataHolder, position);
    }
}
