package app.strings;

import java.util.concurrent.Executor;

/**
 * Executor that runs tasks on the owner's dispatcher.
 */
public final class ExecutorAdapter implements Executor {

    public final EventManager host;

    public ExecutorAdapter(EventManager appContext) {
        host = appContext;
    }

    /**
     * Lets the owner's dispatcher be used wherever an Executor is expected. Thread and ordering
     * are whatever that dispatcher gives.
     */
    @Override
    public final void execute(Runnable task) {
        host.getDispatcher().execute(task);
    }
}
