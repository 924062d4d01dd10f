/*
 * Resolves a task with at most one Player, copied from the first row of a DataHolder, plus a flag
 * for status 3. On success the buffer is released after the copy. Other statuses fail the task
 * through TaskErrorUtil and close the holder.
 */
package app.games.tasks;

import app.strings3.PlayerBuffer;
import app.strings3.TaskErrorUtil;
import app.strings3.ValueHolder;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.PlayerEntity;
import com.google.android.gms.games.internal.zza;
import com.google.android.gms.tasks.TaskCompletionSource;

/** task-based [zza]. */
public final class PlayerCallback extends zza {
    public final TaskCompletionSource<ValueHolder<Player>> task;

    public PlayerCallback(TaskCompletionSource<ValueHolder<Player>> task) {
        this.task = task;
    }

    @Override
    public final void t(DataHolder holder) {
        int sources = holder.getStatusCode();
        if (sources != 0 && sources != 3) {
            TaskErrorUtil.fail(task, sources);
            holder.close();
        } else {
            PlayerBuffer buffer = new PlayerBuffer(holder);
            PlayerEntity player = null;

            try {
                // With no rows, player stays null and the task still succeeds, with a null value.
                if (buffer.getCount() > 0) {
                    Player freeze = buffer.get(0);
                    // The row is copied into a PlayerEntity inside the try, before the buffer is
                    // released in finally.
                    player = new PlayerEntity(freeze);
                }
            } finally {
                // Runs whether or not reading the row throws. If it throws, the exception still
                // propagates after the release and the task is left uncompleted.
                buffer.release();
            }

            // The flag is true only for status 3, and false for status 0.
            task.setResult(new ValueHolder<>(player, sources == 3));
        }

    }
}
