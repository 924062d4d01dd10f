/*
 * Receives named events with data maps, or an authentication failure reason.
 */
package app.setup;

import java.util.Map;

public interface SetupCallback {

    public void onEvent(String eventName, Map eventData);

    public void onFailure(AuthFailureReason reason);
}
