/*
 * Turns two kinds of snapshot replies into task results. C0 handles a conflict: with two metadata
 * rows, a conflict id and resolution contents, it completes the task with an OpenResult holding a
 * SnapshotConflict, and otherwise with null. K handles a plain open: code 0 succeeds with the
 * first snapshot, code 4002 with metadata fails with a SnapshotMetadataResult, and other codes
 * fail through TaskErrorUtil. Both methods wrap the holder in a SnapshotBuffer and build entities
 * while it is open.
 */
package app.games.tasks;

import app.strings3.OpenResult;
import app.strings3.SnapshotConflict;
import app.strings3.SnapshotMetadataResult;
import app.strings3.StatusUtils;
import app.strings3.TaskErrorUtil;
import app.snapshot.SnapshotBuffer;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.drive.Contents;
import com.google.android.gms.games.internal.zza;
import com.google.android.gms.games.snapshot.SnapshotContentsEntity;
import com.google.android.gms.games.snapshot.SnapshotEntity;
import com.google.android.gms.games.snapshot.SnapshotMetadataEntity;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class SnapshotCallback extends zza {
    public final TaskCompletionSource completionSource;

    public SnapshotCallback(TaskCompletionSource tcs) {
        this.completionSource = tcs;
    }

    /**
     * C0 ignores the status code; the row count and the two nullable arguments decide. For
     * example, two rows, an id and resolution contents give row 0 with contents set against row 1
     * with conflictingContents.
     */
    @Override
    public final void C0(DataHolder dataHolder, String conflictId, Contents contents, Contents conflictingContents, Contents resolutionContents) {
        SnapshotEntity snapshotEntity;
        SnapshotEntity snapshotEntity2;
        SnapshotBuffer snapshotBuffer = new SnapshotBuffer(dataHolder);
        try {
            // Any one missing piece, such as a single row or a null conflictId, gives a null
            // result set inside the try, so a throw from setResult still closes the buffer.
            if (snapshotBuffer.getCount() < 2 || conflictId == null || resolutionContents == null) {
                this.completionSource.setResult(null);
                snapshotEntity = null;
                snapshotEntity2 = null;
            } else {
                snapshotEntity = new SnapshotEntity(new SnapshotMetadataEntity(snapshotBuffer.get(0)), new SnapshotContentsEntity(contents));
                snapshotEntity2 = new SnapshotEntity(new SnapshotMetadataEntity(snapshotBuffer.get(1)), new SnapshotContentsEntity(conflictingContents));
            }
        } catch (Throwable error) {
            try {
                snapshotBuffer.close();
            } catch (Throwable closeError) {
                ThrowableUtils.handleCloseFailure(error, closeError);
            }
            throw error;
        }
        snapshotBuffer.close();
        // No conflict to report; the result was already set to null.
        if (snapshotEntity == null) {
            return;
        }
        TaskCompletionSource taskCompletionSource = this.completionSource;
        SnapshotConflict snapshotConflict = new SnapshotConflict(snapshotEntity, conflictId, snapshotEntity2, new SnapshotContentsEntity(resolutionContents));
        taskCompletionSource.setResult(new OpenResult(null, snapshotConflict));
    }

    /**
     * The status code is read before the buffer is built, and it decides the outcome only after
     * the buffer is closed. Code 0 with an empty buffer still succeeds, with a null snapshot.
     */
    @Override
    public final void K(DataHolder dataHolder, Contents contents) {
        SnapshotEntity snapshotEntity;
        int statusCode = dataHolder.getStatusCode();
        SnapshotBuffer snapshotBuffer = new SnapshotBuffer(dataHolder);
        try {
            if (snapshotBuffer.getCount() > 0) {
                snapshotEntity = new SnapshotEntity(new SnapshotMetadataEntity(snapshotBuffer.get(0)), new SnapshotContentsEntity(contents));
            } else {
                snapshotEntity = null;
            }
        } catch (Throwable error) {
            try {
                snapshotBuffer.close();
            } catch (Throwable closeError) {
                ThrowableUtils.handleCloseFailure(error, closeError);
            }
            throw error;
        }
        snapshotBuffer.close();
        if (statusCode == 0) {
            this.completionSource.setResult(new OpenResult(snapshotEntity, null));
        } else if (statusCode != 4002 || snapshotEntity == null || snapshotEntity.getMetadata() == null) {
            TaskErrorUtil.setFailure(this.completionSource, statusCode);
        } else {
            // The exception carries a new status with code 4002 together with the snapshot's
            // metadata.
            this.completionSource.setException(new SnapshotMetadataResult(StatusUtils.createStatus(4002, null), snapshotEntity.getMetadata()));
        }
    }
}
