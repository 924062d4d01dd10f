/*
 * Relaunches the app from an activity: starts the package's launch intent when one is found, then
 * finishes that activity even if none was found; a null activity does nothing.
 */
package app.util3;

import android.app.Activity;
import android.content.Intent;

public abstract class ActivityRestarter {
	public static void restart(Activity activity) {
		if (activity != null) {
			Intent mStartActivity = NotificationHelper.getLaunchIntent(activity, activity.getPackageName());
			if (mStartActivity != null) {
				activity.startActivity(mStartActivity);
			}
			activity.finish();
		}
	}
}
