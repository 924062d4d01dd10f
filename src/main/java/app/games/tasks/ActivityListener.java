/*
 * Callback that ActivityTracker calls with the activity it reports as current.
 */
package app.games.tasks;

import android.app.Activity;

public interface ActivityListener {

    abstract void onActivity(Activity activity);
}
