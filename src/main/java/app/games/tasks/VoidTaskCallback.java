/*
 * Completes a Void task from the U status callback, with the same status rule as
 * BooleanTaskCallback. 0 and 3003 both succeed with a null result, and other codes fail through
 * TaskErrorUtil.
 */
package app.games.tasks;

import app.strings3.TaskErrorUtil;
import com.google.android.gms.games.internal.zza;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class VoidTaskCallback extends zza {
    public final TaskCompletionSource<Void> task;

    public VoidTaskCallback(TaskCompletionSource<Void> task) {
        this.task = task;
    }

    @Override
    public final void U(int statusCode, String message) {
        // Unlike BooleanTaskCallback, both accepted codes give the same null result, so the caller
        // cannot tell 0 from 3003. The message is never read.
        if (statusCode != 0 && statusCode != 3003) {
            TaskErrorUtil.fail(task, statusCode);
        } else {
            task.setResult(null);
        }
    }
}
