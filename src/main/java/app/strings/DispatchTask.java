/*
 * Runnable that defers a call to ScreenTracker.recordScreen. It forwards the owner, both
 * ConsentState2 values, the timestamp and the force flag captured at construction, with null as
 * the last argument.
 */
package app.strings;

public final class DispatchTask implements Runnable {
   public final ConsentState2 first;
   public final ConsentState2 second;
   public final long timestamp;
   public final boolean force;
   public final ScreenTracker owner;

   public DispatchTask(ScreenTracker owner, ConsentState2 first, ConsentState2 second, long timestamp, boolean force) {
      this.first = first;
      this.second = second;
      this.timestamp = timestamp;
      this.force = force;
      this.owner = owner;
   }

   @Override
   public final void run() {
      ScreenTracker.recordScreen(this.owner, this.first, this.second, this.timestamp, this.force, null);
   }
}
