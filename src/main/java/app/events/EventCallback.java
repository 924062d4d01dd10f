/*
 * Receives a BridgeRequest together with two strings for each event.
 */
package app.events;

import app.consent4.BridgeRequest;

public interface EventCallback {
    public void onEvent(BridgeRequest request, String first, String second);

}
