/*
 * Wraps a DataHolder in a ProfileBuffer for the task when the status is 0 or 3, with a flag that
 * is true only for 3. Any other status fails the task through TaskErrorUtil and closes the holder.
 */
package app.games.tasks;

import app.profile.ProfileBuffer;
import app.strings3.TaskErrorUtil;
import app.strings3.ValueHolder;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.internal.zza;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * task-based [zza].
 */
public final class ProfileCallback extends zza {
    public final TaskCompletionSource<ValueHolder<ProfileBuffer>> task;

    public ProfileCallback(TaskCompletionSource<ValueHolder<ProfileBuffer>> task) {
        this.task = task;
    }

    @Override
    public final void h0(DataHolder holder) {
        int sources = holder.getStatusCode();
        boolean cached = sources == 3;
        // Success is tested first here. For example, status 3 gives a buffer flagged true, and
        // status 5 falls to the else branch.
        if (sources == 0 || cached) {
            ProfileBuffer buffer = new ProfileBuffer(holder);
            task.setResult(new ValueHolder<>(buffer, cached));
        } else {
            TaskErrorUtil.fail(task, sources);
            // Closed only on failure. On success the holder stays open inside the ProfileBuffer.
            holder.close();
        }
    }
}
