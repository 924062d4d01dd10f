/*
 * Completes a PlayerBuffer task from a DataHolder. Both n0 and t lead to the same handling. Status
 * 10003 is passed with the owner to GamesClient.handleResolution. Status 0 or 3 wraps the holder
 * in a PlayerBuffer with a flag that is true for 3. Every other status fails the task through
 * TaskErrorUtil.
 */
package app.games.tasks;

import app.strings3.PlayerBuffer;
import app.strings3.TaskErrorUtil;
import app.strings3.ValueHolder;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.internal.zza;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * task-based [zza].
 */
public final class PlayerBufferCallback extends zza {

    /**
     * Read only on the 10003 path, where it is handed to GamesClient.handleResolution together
     * with the task.
     */
    public final GamesClient owner;
    public final TaskCompletionSource<ValueHolder<PlayerBuffer>> task;

    public PlayerBufferCallback(GamesClient owner, TaskCompletionSource<ValueHolder<PlayerBuffer>> task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void n0(DataHolder holder) {
        // Delegates directly, so a change to t also changes what n0 produces.
        t(holder);
    }

    @Override
    public final void t(DataHolder dataHolder) {
        int sources = dataHolder.getStatusCode();
        // Status 10003 goes to GamesClient.handleResolution. The holder is closed because no
        // buffer is created from it.
        if (sources == 10003) {
            GamesClient.handleResolution(owner, task);
            dataHolder.close();
        } else {
            boolean cached = sources == 3;
            if (sources == 0 || cached) {
                task.setResult(new ValueHolder<>(new PlayerBuffer(dataHolder), cached));
                // Returning here skips the close below, because the holder now lives inside the
                // PlayerBuffer given to the task.
                return;
            }
            TaskErrorUtil.fail(task, sources);
            dataHolder.close();
        }
    }
}
