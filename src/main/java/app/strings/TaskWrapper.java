package app.strings;

public final class TaskWrapper extends Alignment {
    public final AppContext task2;

    public TaskWrapper(AppContext task2, ServiceHost host) {
        super(host);
        this.task2 = task2;
    }

    /**
     * The work is delegated to task2.sendAppStartEvent. The host is used only by the superclass.
     */
    @Override
    public final void execute() {
        task2.sendAppStartEvent();
    }
}
