/*
 * Callback contract that receives an event's origin, name and parameter Bundle.
 */
package app.strings;

import android.os.Bundle;

public abstract interface EventListener {

  public abstract void onEvent(String origin, String eventName, Bundle eventParams);
}
