/*
 * Alignment subclass bound to a ServiceHost, whose execute step calls SessionTracker.finishSession
 * on the owner given at construction.
 */
package app.strings;

public final class ProcessorTask2 extends Alignment {

  public final SessionTracker owner;

  public ProcessorTask2(SessionTracker owner, ServiceHost host) {
    super(host);
    this.owner = owner;
  }

  @Override
  public final void execute() {
    SessionTracker.finishSession(this.owner);
  }
}
