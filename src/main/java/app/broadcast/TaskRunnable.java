/*
 * Base for the connector's work items: run calls execute and passes any Exception to the
 * completion source, if one was given. With the no-argument constructor the source is null and
 * failures are dropped.
 */
package app.broadcast;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class TaskRunnable implements Runnable {

    public final TaskCompletionSource completionSource;

    public TaskRunnable(TaskCompletionSource completionSource) {
        this.completionSource = completionSource;
    }

    public TaskRunnable() {
        this(null);
    }

    public abstract void execute();

    public final TaskCompletionSource getCompletionSource() {
        return completionSource;
    }

    public final void reportFailure(Exception e) {
        if (completionSource != null){
            completionSource.trySetException(e);
        }
    }

    @Override
    public final void run() {
        try {
            execute();
        } catch (Exception e) {
            reportFailure(e);
        }
    }
}
