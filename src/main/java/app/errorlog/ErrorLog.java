/*
 * Sends errors to logcat through Sentry's logcat adapter and keeps a history of them as a JSON
 * array string in SharedPreferences, under a key built at runtime. logError forwards to
 * recordError without a throwable. recordError logs first, then reads the stored array, appends an
 * object holding the current time, the message and trace text from formatThrowable, and writes the
 * array back with commit. Exceptions raised while persisting are caught and logged instead of
 * propagating, and logInfo does nothing.
 */
package app.errorlog;

import android.content.SharedPreferences;
import android.util.Log;

import app.util3.DataUtils;

import io.sentry.android.core.SentryLogcatAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

public class ErrorLog {
	/**
	 * Holds the error history; each recordError call reads and rewrites the whole array under one
	 * key.
	 */
	public final SharedPreferences prefs;

	public ErrorLog(SharedPreferences p) {
		this.prefs = p;
	}

	/**
	 * The body is empty, so info messages are neither logged nor stored.
	 */
	public void logInfo(String tag, String msg) {
	}

	/**
	 * Takes the same path as recordError with no throwable, so logcat receives only the tag and
	 * message.
	 */
	public void logError(String tag, String msg) {
		recordError(tag, msg, null);
	}

	// Logs the error and appends it as a JSON entry to the list kept in the preferences
	public void recordError(String tag, String msg, Throwable t) {
		// Builds the preference key char by char. Slot 2 is seeded by an XOR of two constants, and
		// each other slot derives from one filled earlier, so this order must be kept.
		char[] slotChars = new char[10];
		slotChars[2] = (char) (0x5bd0 ^ 0x5ba2);
		slotChars[4] = (char) (slotChars[2] ^ 0);
		slotChars[7] = (char) (slotChars[2] ^ 0x1d);
		slotChars[6] = (char) (slotChars[2] ^ 0x1e);
		slotChars[8] = (char) (slotChars[4] ^ 0x15);
		slotChars[9] = (char) (slotChars[2] ^ 1);
		slotChars[5] = (char) (slotChars[7] ^ 0x30);
		slotChars[0] = (char) (slotChars[6] ^ 9);
		slotChars[1] = (char) (slotChars[5] ^ 0x2d);
		slotChars[3] = (char) (slotChars[9] ^ 0x1c);
		var slot = new String(slotChars).intern();
		// This runs before and outside the try, so the logcat entry is made even when the stored
		// history cannot be read or written.
		SentryLogcatAdapter.e(tag, msg, t);
		try {
			var trace = formatThrowable(t);
			var raw = this.prefs.getString(slot, new String(new char[0]).intern());
			// Stored text that is not a valid JSON array makes the constructor throw. Control then
			// jumps to the catch below, and the stored value is left unchanged.
			var arr = DataUtils.isBlank(raw) ? new JSONArray() : new JSONArray(raw);
			var row = new JSONObject();
			char[] timeKeyChars = new char[9];
			timeKeyChars[2] = (char) (0x6e64 ^ 0x6e09);
			timeKeyChars[6] = (char) (timeKeyChars[2] ^ 0xc);
			timeKeyChars[1] = (char) (timeKeyChars[6] ^ 8);
			timeKeyChars[0] = (char) (timeKeyChars[6] ^ 0x15);
			timeKeyChars[3] = (char) (timeKeyChars[1] ^ 0xc);
			timeKeyChars[5] = (char) (timeKeyChars[3] ^ 0x11);
			timeKeyChars[8] = (char) (timeKeyChars[6] ^ 0x11);
			timeKeyChars[4] = (char) (timeKeyChars[8] ^ 3);
			timeKeyChars[7] = (char) (timeKeyChars[0] ^ 0x19);
			// The time value is milliseconds since the Unix epoch, taken from the system clock.
			row.put(new String(timeKeyChars).intern(), System.currentTimeMillis());
			char[] messageKeyChars = new char[7];
			messageKeyChars[0] = (char) (0xffffd845 ^ 0xffffd828);
			messageKeyChars[1] = (char) (messageKeyChars[0] ^ 8);
			messageKeyChars[2] = (char) (messageKeyChars[1] ^ 0x16);
			messageKeyChars[4] = (char) (messageKeyChars[2] ^ 0x12);
			messageKeyChars[5] = (char) (messageKeyChars[0] ^ 0xa);
			messageKeyChars[6] = (char) (messageKeyChars[0] ^ 8);
			messageKeyChars[3] = (char) (messageKeyChars[6] ^ 0x16);
			row.put(new String(messageKeyChars).intern(), msg);
			char[] traceKeyChars = new char[5];
			traceKeyChars[0] = (char) (0xffff8069 ^ 0xffff800c);
			traceKeyChars[4] = (char) (traceKeyChars[0] ^ 0x17);
			traceKeyChars[2] = (char) (traceKeyChars[4] ^ 0);
			traceKeyChars[1] = (char) (traceKeyChars[4] ^ 0);
			traceKeyChars[3] = (char) (traceKeyChars[2] ^ 0x1d);
			row.put(new String(traceKeyChars).intern(), trace);
			// New rows go to the end, so the array stays in call order, oldest first.
			arr.put(row);
			// commit writes synchronously before returning, and the full array string replaces the
			// previous value under the same key.
			this.prefs.edit().putString(slot, arr.toString()).commit();
		} catch (Exception e) {
			char[] errorTagChars = new char[17];
			errorTagChars[16] = (char) (0x2939 ^ 0x295e);
			errorTagChars[7] = (char) (errorTagChars[16] ^ 1);
			errorTagChars[14] = (char) (errorTagChars[16] ^ 0x2b);
			errorTagChars[13] = (char) (errorTagChars[16] ^ 0x13);
			errorTagChars[6] = (char) (errorTagChars[16] ^ 0xe);
			errorTagChars[11] = (char) (errorTagChars[7] ^ 1);
			errorTagChars[0] = (char) (errorTagChars[6] ^ 0x21);
			errorTagChars[8] = (char) (errorTagChars[6] ^ 0x1d);
			errorTagChars[4] = (char) (errorTagChars[13] ^ 7);
			errorTagChars[3] = (char) (errorTagChars[4] ^ 3);
			errorTagChars[12] = (char) (errorTagChars[0] ^ 0x3a);
			errorTagChars[5] = (char) (errorTagChars[7] ^ 0xe);
			errorTagChars[9] = (char) (errorTagChars[13] ^ 0x2b);
			errorTagChars[1] = (char) (errorTagChars[16] ^ 2);
			errorTagChars[2] = (char) (errorTagChars[14] ^ 0x20);
			errorTagChars[15] = (char) (errorTagChars[0] ^ 0x27);
			errorTagChars[10] = (char) (errorTagChars[3] ^ 0x1d);
			var errorTag = new String(errorTagChars).intern();
			char[] errorMessageChars = new char[33];
			errorMessageChars[28] = (char) (0xffffbc28 ^ 0xffffbc58);
			errorMessageChars[21] = (char) (errorMessageChars[28] ^ 0x1f);
			errorMessageChars[27] = (char) (errorMessageChars[28] ^ 0x50);
			errorMessageChars[12] = (char) (errorMessageChars[28] ^ 0x17);
			errorMessageChars[13] = (char) (errorMessageChars[27] ^ 0);
			errorMessageChars[0] = (char) (errorMessageChars[21] ^ 0x2a);
			errorMessageChars[7] = (char) (errorMessageChars[28] ^ 0x15);
			errorMessageChars[6] = (char) (errorMessageChars[0] ^ 0x36);
			errorMessageChars[18] = (char) (errorMessageChars[6] ^ 1);
			errorMessageChars[11] = (char) (errorMessageChars[0] ^ 0x2b);
			errorMessageChars[24] = (char) (errorMessageChars[28] ^ 0x50);
			errorMessageChars[10] = (char) (errorMessageChars[12] ^ 0xe);
			errorMessageChars[32] = (char) (errorMessageChars[6] ^ 0);
			errorMessageChars[16] = (char) (errorMessageChars[11] ^ 0x1c);
			errorMessageChars[19] = (char) (errorMessageChars[13] ^ 0);
			errorMessageChars[4] = (char) (errorMessageChars[18] ^ 0);
			errorMessageChars[20] = (char) (errorMessageChars[11] ^ 2);
			errorMessageChars[2] = (char) (errorMessageChars[28] ^ 2);
			errorMessageChars[30] = (char) (errorMessageChars[18] ^ 0x17);
			errorMessageChars[22] = (char) (errorMessageChars[30] ^ 2);
			errorMessageChars[1] = (char) (errorMessageChars[2] ^ 0);
			errorMessageChars[31] = (char) (errorMessageChars[32] ^ 0x15);
			errorMessageChars[9] = (char) (errorMessageChars[2] ^ 6);
			errorMessageChars[15] = (char) (errorMessageChars[1] ^ 0);
			errorMessageChars[3] = (char) (errorMessageChars[19] ^ 0x4f);
			errorMessageChars[8] = (char) (errorMessageChars[32] ^ 7);
			errorMessageChars[14] = (char) (errorMessageChars[9] ^ 0x11);
			errorMessageChars[23] = (char) (errorMessageChars[11] ^ 0x1d);
			errorMessageChars[29] = (char) (errorMessageChars[20] ^ 0x1e);
			errorMessageChars[26] = (char) (errorMessageChars[28] ^ 0x1e);
			errorMessageChars[5] = (char) (errorMessageChars[29] ^ 0x52);
			errorMessageChars[17] = (char) (errorMessageChars[28] ^ 0x1f);
			errorMessageChars[25] = (char) (errorMessageChars[18] ^ 0x1b);
			SentryLogcatAdapter.e(errorTag, new String(errorMessageChars).intern(), e);
		}
	}

	public final String formatThrowable(Throwable t) {
		// A missing throwable yields an empty trace, so rows from logError carry an empty field
		// rather than null.
		if (t == null) {
			return new String(new char[0]).intern();
		}
		// Log.getStackTraceString renders the throwable and its cause chain as multi-line text.
		var trace = Log.getStackTraceString(t);
		var msg = t.getMessage();
		// Three-character separator built by the same XOR chaining; it goes between the message
		// and the trace.
		char[] separatorChars = new char[3];
		separatorChars[1] = (char) (0x2a56 ^ 0x2a5c);
		separatorChars[0] = (char) (separatorChars[1] ^ 0x2a);
		separatorChars[2] = (char) (separatorChars[0] ^ 0);
		// A null message concatenates as the text null. For an exception with the message boom,
		// the result is boom, then the separator, then the full trace.
		return msg + new String(separatorChars).intern() + trace;
	}
}
