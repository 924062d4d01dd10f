/*
 * Adapts an EventManager to the Alignment base class, so executing the wrapper sends the app start
 * event.
 */
package app.strings;

public final class TaskWrapper extends Alignment {
    public final EventManager task2;

    public TaskWrapper(EventManager task2, ServiceHost host) {
        super(host);
        this.task2 = task2;
    }

    @Override
    public final void execute() {
        task2.sendAppStartEvent();
    }
}
