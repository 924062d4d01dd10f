/*
 * Keeps one randomly sampled string and a count of offered values in SharedPreferences, under
 * three keys built from a namespace, and hands the sample out at most once per time window.
 * storeValue does single-item reservoir sampling into the current window. loadValue checks the age
 * of the window stamp and returns the sample only when it is between one and two intervals old.
 * resetWindow clears the sample and count and restarts the window.
 */
package app.strings;

import android.content.SharedPreferences;
import android.util.Pair;

import com.google.android.gms.common.internal.Preconditions;

public final class ThrottledValue {
    public final long intervalMillis;
    public final String timestampKey;
    public final String countKey;
    public final String valueKey;

    public final AppServices controller;

    /**
     * namespace must be non-empty and intervalMillis positive. Each key is namespace plus a fixed
     * six-character suffix built at runtime, so two instances with the same namespace share
     * storage.
     */
    public ThrottledValue(AppServices controller, String namespace, long intervalMillis) {
        this.controller = controller;
        Preconditions.checkNotEmpty(namespace);
        Preconditions.checkArgument(intervalMillis > 0L);
        {
            char[] chars = new char[6];
            chars[2] = (char) (0x73c2 ^ 0x73b6);
            chars[3] = (char) (chars[2] ^ 0x15);
            chars[5] = (char) (chars[2] ^ 0);
            chars[4] = (char) (chars[2] ^ 6);
            chars[1] = (char) (chars[5] ^ 7);
            chars[0] = (char) (chars[3] ^ 0x5b);
            timestampKey = namespace + new String(chars).intern();
        }

        {
            char[] chars = new char[6];
            chars[4] = (char) (0xffffdb9f ^ 0xffffdbf1);
            chars[5] = (char) (chars[4] ^ 0x1a);
            chars[1] = (char) (chars[5] ^ 0x17);
            chars[0] = (char) (chars[1] ^ 0x59);
            chars[3] = (char) (chars[0] ^ 0x4f);
            chars[2] = (char) (chars[0] ^ 0x55);
            countKey = namespace + new String(chars).intern();
        }

        {
            char[] chars = new char[6];
            chars[2] = (char) (0xffffae41 ^ 0xffffae20);
            chars[0] = (char) (chars[2] ^ 0x5b);
            chars[5] = (char) (chars[0] ^ 0x5f);
            chars[3] = (char) (chars[2] ^ 0xd);
            chars[4] = (char) (chars[0] ^ 0x4f);
            chars[1] = (char) (chars[0] ^ 0x4c);
            valueKey = namespace + new String(chars).intern();
        }

        this.intervalMillis = intervalMillis;
    }

    /**
     * With an interval of 1000: no stamp starts a new window and returns null; an age of 500
     * returns null and keeps the data; 1500 returns the sample and count and restarts the window;
     * 2500 discards the data and returns null. Age uses Math.abs, so a clock that moved backwards
     * counts the same as one that moved forwards.
     */
    public final Pair loadValue() {
        this.controller.ensureThread();
        controller.ensureThread();

        long storedTimestamp = getTimestamp();
        long elapsedMillis = 0;

        if (storedTimestamp == 0) {
            resetWindow();
        } else {
            long currentTime = controller.getClock().currentTimeMillis();
            elapsedMillis = Math.abs(storedTimestamp - currentTime);
        }

        if (elapsedMillis < intervalMillis) {
            return null;
        }

        if (elapsedMillis > (intervalMillis << 1)) {
            resetWindow();
            return null;
        }

        String value = controller.getPrefs().getString(valueKey, null);
        long count = controller.getPrefs().getLong(countKey, 0);
        resetWindow();
        // A null sample or a zero count falls back to AppServices.defaultAdInfo rather than null,
        // though the window is still restarted.
        return (value != null && count > 0)
                ? new Pair<>(value, count)
                : AppServices.defaultAdInfo;
    }

    /**
     * A missing stamp starts a window first. A null value is stored as an empty string, and the
     * first value in a window is kept with count 1.
     */
    public final void storeValue(String value, long elapsedMillis) {
        this.controller.ensureThread();

        if (getTimestamp() == 0) {
            resetWindow();
        }

        if (value == null) {
            char[] chars = new char[0];
            value = new String(chars).intern();
        }

        long currentCount = this.controller.getPrefs().getLong(countKey, 0);
        if (currentCount <= 0) {
            SharedPreferences.Editor editor = this.controller.getPrefs().edit();
            editor.putString(this.valueKey, value);
            editor.putLong(countKey, 1);
            editor.apply();
            return;
        }

        // Masking the sign bit keeps randomBits in 0..Long.MAX_VALUE, which makes the threshold
        // test fair. After 3 values, newCount is 4 and the new value wins about a quarter of the
        // time, so each offered value has equal odds of being the one kept.
        long randomBits = this.controller.getRandomSource().getRandom().nextLong() & 0x7fffffffffffffffL;
        long newCount = currentCount + 1;
        // Keep the new value with a probability of 1 / newCount.
        boolean shouldReplace = (randomBits < Long.MAX_VALUE / newCount);

        SharedPreferences.Editor editor = this.controller.getPrefs().edit();

        if (shouldReplace) {
            editor.putString(this.valueKey, value);
        }

        editor.putLong(countKey, newCount);
        editor.apply();
    }

    /**
     * Zero means no window has been started under this namespace.
     */
    public final long getTimestamp() {
        return this.controller.getPrefs().getLong(this.timestampKey, 0);
    }

    /**
     * Stamps the current time after removing the sample and count, so the next window's age is
     * measured from now; apply writes asynchronously.
     */
    public final void resetWindow() {
        this.controller.ensureThread();
        long now = controller.getClock().currentTimeMillis();
        SharedPreferences.Editor editor = this.controller.getPrefs().edit();
        editor.remove(this.countKey);
        editor.remove(this.valueKey);
        editor.putLong(this.timestampKey, now);
        editor.apply();
    }
}
