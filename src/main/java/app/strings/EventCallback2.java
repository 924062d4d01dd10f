/*
 * Callback that receives an event's origin, name, parameters and timestamp.
 */
package app.strings;

import android.os.Bundle;

public interface EventCallback2 {
    void onEvent(String origin, String name, Bundle params, long timestamp);
}
