/*
 * Wraps a DataHolder in a GameBuffer and resolves the task with it, plus a flag set only for
 * status 3. Any other non-zero status goes to TaskErrorUtil and the holder is closed.
 */
package app.games.tasks;

import app.data3.GameBuffer;
import app.strings3.TaskErrorUtil;
import app.strings3.ValueHolder;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.internal.zza;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * task-based [zza].
 */
public final class DataHolderResultCallback extends zza {

    public final TaskCompletionSource<ValueHolder<GameBuffer>> task;

    public DataHolderResultCallback(TaskCompletionSource<ValueHolder<GameBuffer>> task) {
        this.task = task;
    }

    @Override
    public final void T(DataHolder holder) {
        int sources = holder.getStatusCode();
        // For example, status 0 gives flag false, status 3 gives flag true, and status 4 takes the
        // failure branch.
        boolean cached = sources == 3;
        if (sources != 0 && !cached) {
            TaskErrorUtil.fail(task, sources);
            // On failure nothing else holds this DataHolder, so it is closed here. The success
            // path leaves it open inside the GameBuffer.
            holder.close();
        } else {
            task.setResult(new ValueHolder<>(new GameBuffer(holder), cached));
        }

    }
}
