package app.util3;

import app.log.Logger;

/**
 * Runs a task and logs whatever it throws, so an executor thread survives a failing task.
 */
public class SafeRunnable implements Runnable {
    public final Runnable task;

    public SafeRunnable(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        try {
            task.run();
        } catch (Throwable t) {
            Logger.error("SafeRunnable", "Task failed", t);
        }
    }
}
