/*
 * Completes a String task from the v callback. Status 0 passes the data through unchanged, and any
 * other status fails the task through TaskErrorUtil.
 */
package app.games.tasks;

import app.strings3.TaskErrorUtil;
import com.google.android.gms.games.internal.zza;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class StringResultCallback extends zza {
    public final TaskCompletionSource<String> task;

    public StringResultCallback(TaskCompletionSource<String> task) {
        this.task = task;
    }

    @Override
    public final void v(int statusCode, String data) {
        // Only 0 succeeds. A null data with status 0 completes the task with null, while data sent
        // with a failing status is dropped.
        if (statusCode == 0) {
            task.setResult(data);
        } else {
            TaskErrorUtil.fail(task, statusCode);
        }
    }
}
