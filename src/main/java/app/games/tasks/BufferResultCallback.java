/*
 * Turns a DataHolder into a SnapshotBuffer task result, paired in a ValueHolder with a flag that
 * is true only for status 3. Any other non-zero status fails the task and closes the holder.
 */
package app.games.tasks;

import app.snapshot.SnapshotBuffer;
import app.strings3.TaskErrorUtil;
import app.strings3.ValueHolder;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.internal.zza;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * task-based [zza].
 */
public final class BufferResultCallback extends zza {
    public final TaskCompletionSource<ValueHolder<SnapshotBuffer>> task;

    public BufferResultCallback(TaskCompletionSource<ValueHolder<SnapshotBuffer>> task) {
        this.task = task;
    }

    @Override
    public final void C(DataHolder holder) {
        int sources = holder.getStatusCode();
        // Status 3 also counts as success. For example, status 3 gives a buffer with the flag
        // true, status 0 a buffer with the flag false, and status 7 fails.
        boolean conflict = sources == 3;
        if (sources != 0 && !conflict) {
            TaskErrorUtil.fail(task, sources);
            // Closed here because no buffer wraps it on this path. On success the holder is left
            // open inside the SnapshotBuffer.
            holder.close();
        } else {
            task.setResult(new ValueHolder<>(new SnapshotBuffer(holder), conflict));
        }
    }
}
