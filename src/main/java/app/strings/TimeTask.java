/*
 * Holds a start time and an elapsed value for a TaskDelayController. When run, it posts a
 * SessionStartTask2 wrapping this object to whatever the host's zzl() returns. startTime and
 * elapsed stay mutable, and that task holds this object.
 */
package app.strings;

public final class TimeTask implements Runnable {
  public final TaskDelayController owner;
  public long startTime;
  public long elapsed;
  
  public TimeTask(final TaskDelayController owner, final long startTime, final long elapsed) {
    this.owner = owner;
    this.startTime = startTime;
    this.elapsed = elapsed;
  }
  
  @Override
  public final void run() {
    this.owner.host.zzl().post(new SessionStartTask2(this));
  }
}
