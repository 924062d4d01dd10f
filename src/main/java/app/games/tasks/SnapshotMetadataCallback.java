/*
 * Resolves a task with a single SnapshotMetadata copied from the first row of a DataHolder, or
 * null if there are no rows. Only status 0 is success, and the result carries no cached flag. Any
 * other status fails the task and closes the holder. On success the buffer is closed after the
 * copy, or before a read error is rethrown.
 */
package app.games.tasks;

import app.snapshot.SnapshotBuffer;
import app.strings3.TaskErrorUtil;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.internal.zza;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.games.snapshot.SnapshotMetadataEntity;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * task-based [zza].
 */
public final class SnapshotMetadataCallback extends zza {
    public final TaskCompletionSource<SnapshotMetadata> task;

    public SnapshotMetadataCallback(TaskCompletionSource<SnapshotMetadata> task) {
        this.task = task;
    }

    @Override
    public final void i0(DataHolder holder) {
        int sources = holder.getStatusCode();
        // Unlike the callbacks that also accept status 3, status 3 here counts as an error and
        // goes to TaskErrorUtil.
        if (sources != 0) {
            TaskErrorUtil.fail(task, sources);
            holder.close();
        } else {
            SnapshotBuffer buffer = new SnapshotBuffer(holder);
            SnapshotMetadataEntity metadata = null;

            try {
                // An empty holder leaves metadata null, and the task succeeds with null.
                if (buffer.getCount() > 0) {
                    SnapshotMetadata snapshot = buffer.get(0);
                    metadata = new SnapshotMetadataEntity(snapshot);
                }
            } catch (Throwable err) {
                try {
                    buffer.close();
                } catch (Throwable e) {
                    // Attaches the close failure to the original error via reflection.
                    try {
                        Class<Throwable> throwableClass = Throwable.class;
                        Class<?>[] parameterTypes = {Throwable.class};
                        // The entries form a chain starting from one constant, so their order must
                        // be kept.
                        char[] methodName = new char[13];
                        methodName[8] = (char) (0x6617 ^ 0x6672);
                        methodName[5] = (char) (methodName[8] ^ 0x15);
                        methodName[6] = (char) (methodName[5] ^ 0);
                        methodName[0] = (char) (methodName[8] ^ 4);
                        methodName[4] = (char) (methodName[6] ^ 5);
                        methodName[2] = (char) (methodName[6] ^ 0x14);
                        methodName[12] = (char) (methodName[5] ^ 0x14);
                        methodName[9] = (char) (methodName[6] ^ 3);
                        methodName[3] = (char) (methodName[5] ^ 0x23);
                        methodName[1] = (char) (methodName[3] ^ 0x37);
                        methodName[7] = (char) (methodName[1] ^ 0x16);
                        methodName[10] = (char) (methodName[2] ^ 0x17);
                        methodName[11] = (char) (methodName[8] ^ 0);
                        // Calls the looked-up method on err with the close failure. Any Exception
                        // from the lookup or the call is dropped, so err still propagates.
                        throwableClass.getDeclaredMethod(new String(methodName).intern(), parameterTypes).invoke(err, e);
                    } catch (Exception ignored) {
                    }
                }
                // The task is not completed when reading fails.
                throw err;
            }

            // Closed only after SnapshotMetadataEntity has copied the row.
            buffer.close();
            // The result is the plain metadata, not wrapped in a ValueHolder.
            task.setResult(metadata);
        }

    }
}
