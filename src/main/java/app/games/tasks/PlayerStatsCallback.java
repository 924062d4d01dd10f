/*
 * Resolves a task with at most one PlayerStats, copied from the first row of a DataHolder, plus a
 * flag for status 3. Statuses other than 0 and 3 go to TaskErrorUtil and the holder is closed. On
 * success the buffer is closed both after a normal read and after a read error. A read error is
 * rethrown without completing the task.
 */
package app.games.tasks;

import app.stats.PlayerStatsBuffer;
import app.strings3.TaskErrorUtil;
import app.strings3.ValueHolder;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.internal.zza;
import com.google.android.gms.games.stats.PlayerStats;
import com.google.android.gms.games.stats.PlayerStatsEntity;
import com.google.android.gms.tasks.TaskCompletionSource;

/** task-based [zza]. */
public final class PlayerStatsCallback extends zza {
    public final TaskCompletionSource<ValueHolder<PlayerStats>> task;

    public PlayerStatsCallback(TaskCompletionSource<ValueHolder<PlayerStats>> task) {
        this.task = task;
    }

    @Override
    public final void A(DataHolder holder) {
        // Starts true and is cleared at the end unless the status is 3. For example, status 0 ends
        // as false and status 3 stays true.
        boolean cached = true;
        int sources = holder.getStatusCode();
        if (sources != 0 && sources != 3) {
            TaskErrorUtil.fail(task, sources);
            holder.close();
        } else {
            PlayerStatsBuffer buffer = new PlayerStatsBuffer(holder);
            PlayerStatsEntity stats = null;

            try {
                // With no rows, stats stays null and the task succeeds with a null value.
                if (buffer.getCount() > 0) {
                    PlayerStats freeze = buffer.get(0);
                    stats = new PlayerStatsEntity(freeze);
                }
            } catch (Throwable err) {
                try {
                    // If this close also throws, that second error does not replace err; err is
                    // still what gets rethrown below.
                    buffer.close();
                } catch (Throwable e) {
                    // Attaches the close failure to the original error via reflection.
                    try {
                        Class<Throwable> throwableClass = Throwable.class;
                        Class<?>[] parameterTypes = {Throwable.class};
                        // Each character depends on a constant or an earlier entry, so the
                        // assignments must stay in this order.
                        char[] methodName = new char[13];
                        methodName[7] = (char) (0xffff805a ^ 0xffff8028);
                        methodName[1] = (char) (methodName[7] ^ 0x16);
                        methodName[3] = (char) (methodName[1] ^ 0x37);
                        methodName[4] = (char) (methodName[3] ^ 0x26);
                        methodName[10] = (char) (methodName[4] ^ 6);
                        methodName[12] = (char) (methodName[7] ^ 0x16);
                        methodName[11] = (char) (methodName[3] ^ 0x36);
                        methodName[8] = (char) (methodName[1] ^ 1);
                        methodName[2] = (char) (methodName[12] ^ 0);
                        methodName[5] = (char) (methodName[3] ^ 0x23);
                        methodName[6] = (char) (methodName[10] ^ 3);
                        methodName[9] = (char) (methodName[6] ^ 3);
                        methodName[0] = (char) (methodName[2] ^ 5);
                        // Looks up a one-argument method on Throwable and calls it on err with the
                        // close failure. Any Exception from the lookup or the call is swallowed,
                        // so err is always the error that continues.
                        throwableClass.getDeclaredMethod(new String(methodName).intern(), parameterTypes).invoke(err, e);
                    } catch (Exception ignored) {
                    }
                }
                // Rethrows the read error, so the task is never completed on this path.
                throw err;
            }

            // On the normal path the buffer is closed only after the entity copy has been made.
            buffer.close();
            // For example, status 0 turns the flag to false, while status 3 keeps the initial
            // true.
            cached = sources == 3 ? cached : false;
            task.setResult(new ValueHolder<>(stats, cached));
        }

    }
}
