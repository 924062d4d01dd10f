/*
 * Completes a Boolean task from the U status callback. Status 0 gives false, status 3003 gives
 * true, and any other status fails the task through TaskErrorUtil.
 */
package app.games.tasks;

import app.strings3.TaskErrorUtil;
import com.google.android.gms.games.internal.zza;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * task-based [zza].
 */
public final class BooleanTaskCallback extends zza {
    public final TaskCompletionSource<Boolean> task;

    public BooleanTaskCallback(TaskCompletionSource<Boolean> task) {
        this.task = task;
    }

    @Override
    public final void U(int statusCode, String message) {
        // Only the code decides the outcome and the message argument is ignored.
        if (statusCode != 0 && statusCode != 3003) {
            TaskErrorUtil.fail(task, statusCode);
            return;
        }
        task.setResult(statusCode == 3003);
    }
}
