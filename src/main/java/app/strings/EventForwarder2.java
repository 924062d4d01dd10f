/*
 * Relays each listener event to an EventManager and tags it with a fixed four-character source
 * name. A non-empty id selects logEventOrigin, which passes the id; otherwise logEvent is called
 * without it.
 */
package app.strings;

import android.os.Bundle;
import android.text.TextUtils;

public final class EventForwarder2
implements EventListener {
  public final EventManager target;

  public EventForwarder2(EventManager eventManager) {
    target = eventManager;
  }

  @Override
  public final void onEvent(String id, String name, Bundle bundle) {
    boolean empty = TextUtils.isEmpty(id);
    char[] chars = new char[4];
    chars[2] = (char)(0x3be4 ^ 0x3b90);
    chars[3] = (char)(chars[2] ^ 0x1b);
    chars[0] = (char)(chars[3] ^ 0xe);
    chars[1] = (char)(chars[3] ^ 0x1a);
    String source = new String(chars).intern();
    // TextUtils.isEmpty treats null and the empty string alike, so both take the logEvent branch.
    if (!empty) {
      target.logEventOrigin(source, name, bundle, id);
    } else {
      target.logEvent(source, name, bundle);
    }
  }
}
