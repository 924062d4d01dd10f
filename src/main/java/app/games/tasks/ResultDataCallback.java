/*
 * Completes an AchievementBuffer task from E0. Status 0 or 3 wraps the holder, and any other
 * status fails through TaskErrorUtil.
 */
package app.games.tasks;

import app.strings3.TaskErrorUtil;
import app.strings3.ValueHolder;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.internal.zza;
import com.google.android.gms.tasks.TaskCompletionSource;
import games.achievement.AchievementBuffer;

/**
 * Follows the same status rule as the other buffer callbacks here: 0 and 3 succeed, and only 3
 * sets the ValueHolder flag.
 */
public final class ResultDataCallback extends zza {

    public final TaskCompletionSource<ValueHolder<AchievementBuffer>> task;

    public ResultDataCallback(TaskCompletionSource<ValueHolder<AchievementBuffer>> task) {
        this.task = task;
    }

    @Override
    public final void E0(DataHolder holder) {
        int sources = holder.getStatusCode();
        if (sources != 0 && sources != 3) {
            TaskErrorUtil.fail(task, sources);
            // Closed here because no AchievementBuffer takes the holder on the failure path.
            holder.close();
        } else {
            task.setResult(new ValueHolder<>(new AchievementBuffer(holder), sources == 3));
        }
    }
}
