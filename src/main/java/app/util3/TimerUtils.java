/*
 * Measures elapsed milliseconds per tag through one static map shared by all callers: startTimer
 * records the current time, and stopTimer removes it and returns the difference, or -1.
 */
package app.util3;

import java.util.HashMap;
import java.util.Map;

public abstract class TimerUtils {

	public static final Map startTimes = new HashMap();

	public static long stopTimer(String tag) {
		final long stopTime = System.currentTimeMillis();
		if (DataUtils.isBlank(tag)) {
			return -1;
		}
		if (startTimes.containsKey(tag)) {
			// Starting at 1000 and stopping at 1250 gives 250; because the entry is removed, a
			// second stop on that tag returns -1.
			return stopTime - (Long) startTimes.remove(tag);
		}
		return -1;
	}

	public static void startTimer(String tag) {
		startTimes.put(tag, System.currentTimeMillis());
	}
}
