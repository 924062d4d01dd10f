/*
 * Completes a task from two DataHolders. The first yields at most one frozen GameData. The second
 * is wrapped whole in a LeaderboardScoreBuffer, and both go into a ResourceHolder flagged for
 * status 3. Only the second holder's status picks the branch. 10003 goes with owner to
 * GamesClient.handleResolution, and other failures go to TaskErrorUtil; in both of those cases
 * both holders are closed.
 */
package app.games.tasks;

import app.data3.GameBuffer;
import app.data3.GameData;
import app.data3.LeaderboardScoreBuffer;
import app.strings3.ResourceHolder;
import app.strings3.TaskErrorUtil;
import app.strings3.ValueHolder;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.internal.zza;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * task-based [zza].
 */
public final class SnapshotsResultCallback extends zza {

    /**
     * Used only to route status 10003 to GamesClient.handleResolution.
     */
    public final GamesClient owner;
    public final TaskCompletionSource<ValueHolder<ResourceHolder>> task;

    public SnapshotsResultCallback(GamesClient owner, TaskCompletionSource<ValueHolder<ResourceHolder>> task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void X(DataHolder holder, DataHolder dataHolder) {
        // The first holder's status is never read. For example, with the first at status 4 and the
        // second at 0, the success branch still runs.
        int sources = dataHolder.getStatusCode();
        boolean cached = sources == 3;
        // Status 10003 is routed to GamesClient.handleResolution. Both holders are closed here
        // because neither is passed on.
        if (sources == 10003) {
            GamesClient.handleResolution(owner, task);
            holder.close();
            dataHolder.close();
        } else if (sources == 0 || cached) {
            // The first holder becomes a GameBuffer that is closed within this branch, while the
            // second is kept open for the result.
            GameBuffer buffer = new GameBuffer(holder);
            GameData metadata = null;

            try {
                if (buffer.getCount() > 0) {
                    // freeze() is taken inside the try, before the buffer is closed later in this
                    // branch. With no rows, metadata stays null.
                    metadata = buffer.get(0).freeze();
                }
            } catch (Throwable err) {
                // Closing on a read error releases the first holder. The second holder is neither
                // closed nor wrapped on this path before err is rethrown.
                try {
                    buffer.close();
                } catch (Throwable e) {
                    // Attaches the close failure to the original error via reflection.
                    try {
                        Class<Throwable> throwableClass = Throwable.class;
                        Class<?>[] parameterTypes = {Throwable.class};
                        // Each character is computed from a constant or an earlier entry, in an
                        // order that must be kept.
                        char[] methodName = new char[13];
                        methodName[0] = (char) (0xffffdfea ^ 0xffffdf8b);
                        methodName[7] = (char) (methodName[0] ^ 0x13);
                        methodName[12] = (char) (methodName[7] ^ 0x16);
                        methodName[1] = (char) (methodName[12] ^ 0);
                        methodName[3] = (char) (methodName[7] ^ 0x21);
                        methodName[8] = (char) (methodName[12] ^ 1);
                        methodName[5] = (char) (methodName[8] ^ 0x15);
                        methodName[9] = (char) (methodName[12] ^ 0x17);
                        methodName[6] = (char) (methodName[12] ^ 0x14);
                        methodName[11] = (char) (methodName[0] ^ 4);
                        methodName[10] = (char) (methodName[11] ^ 0x16);
                        methodName[4] = (char) (methodName[6] ^ 5);
                        methodName[2] = (char) (methodName[8] ^ 1);
                        // Calls the looked-up method on err with the close failure and ignores any
                        // Exception it raises, so err is rethrown unchanged.
                        throwableClass.getDeclaredMethod(new String(methodName).intern(), parameterTypes).invoke(err, e);
                    } catch (Exception ignored) {
                    }
                }
                // The task stays uncompleted when reading the first holder fails.
                throw err;
            }

            // On success only the first holder is closed; the second stays open inside the
            // LeaderboardScoreBuffer given to the task.
            buffer.close();
            LeaderboardScoreBuffer data = new LeaderboardScoreBuffer(dataHolder);
            // Succeeds even when metadata is null. The flag is true only for status 3.
            task.setResult(new ValueHolder<>(new ResourceHolder(metadata, data), cached));
        } else {
            // Every status other than 0, 3 and 10003 ends here, and both holders are closed
            // because neither is passed on.
            TaskErrorUtil.fail(task, sources);
            holder.close();
            dataHolder.close();
        }

    }
}
