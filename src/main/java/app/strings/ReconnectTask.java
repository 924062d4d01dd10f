/*
 * Alignment subclass whose execute step calls schedule(2000L) on the owner's main timer. It does
 * so only while owner.runtime reports enabled and otherwise does nothing.
 */
package app.strings;

public final class ReconnectTask extends Alignment {
  public final EventManager owner;

  public ReconnectTask(EventManager owner, ServiceHost host) {
    super(host);
    this.owner = owner;
  }

  @Override
  public final void execute() {
    if (this.owner.runtime.isEnabled()) {
      app.strings.EventManager.getMainTimer(this.owner).schedule(2000L);
    }
  }
}
