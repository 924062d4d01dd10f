/*
 * Callback interface whose single method receives a BridgeRequest event.
 */
package app.dispatch;

import app.consent4.BridgeRequest;

public interface Listener {
  void onEvent(BridgeRequest event);
}
