package app.bind;

import androidx.annotation.Nullable;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Runnable that reports failures to an optional completion source.
 */
public abstract class TaskRunnable implements Runnable {
    @Nullable
    private final TaskCompletionSource completionSource;

    public TaskRunnable(TaskCompletionSource completionSource) {
        this.completionSource = completionSource;
    }

    public TaskRunnable() {
        this.completionSource = null;
    }

    /**
     * Default implementation fails the completion source.
     *
     * @param exception Exception.
     */
    public void fail(Exception exception) {
        // Without a source the failure is dropped. trySetException leaves an already completed
        // source unchanged.
        if (completionSource != null) {
            completionSource.trySetException(exception);
        }
    }

    @Nullable
    public final TaskCompletionSource getCompletionSource() {
        return completionSource;
    }

    /**
     * Implement to execute task.
     */
    public abstract void execute();

    @Override
    public final void run() {
        // Only Exception is caught, so Errors still propagate. Subclasses may override fail.
        try {
            execute();
        } catch (Exception exception) {
            fail(exception);
        }
    }
}
