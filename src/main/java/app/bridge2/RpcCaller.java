/*
 * Reports one Input SDK action through the games client's telemetry: a background event caused by
 * the given event (none for a first report), holding the action, logged at once. Without
 * telemetry nothing is reported.
 */
package app.bridge2;

import com.google.android.libraries.play.games.internal.hn;
import com.google.android.libraries.play.games.internal.i6_2;
import com.google.android.libraries.play.games.internal.zzam;

public final class RpcCaller {
  private RpcCaller() {
  }

  /** Returns the logged event, the cause to pass with a later report of the same call. */
  public static zzam callAndGet(i6_2 telemetry, hn action, zzam cause) {
    if (telemetry == null) {
      return null;
    }
    return telemetry.b(cause != null ? cause : new zzam()).a(action).b();
  }
}
