package app.playservices;

import android.util.Log;

/**
 * Immutable status value. The i2 constructor argument is accepted but never stored.
 */
public class StatusResult {
    /**
     * Shared success value with statusCode 3. It carries no message and no cause.
     */
    public static final StatusResult SUCCESS = new StatusResult(true, 3, 1, null, null);
    public final boolean success;
    public final int statusCode;
    public final String message;
    public final Throwable cause;

    public StatusResult(boolean z, int i, int i2, String str, Throwable th) {
        this.success = z;
        this.statusCode = i;
        this.message = str;
        this.cause = th;
    }

    public static StatusResult getSuccess() {
        return SUCCESS;
    }

    /**
     * Plain failures always carry statusCode 1.
     */
    public static StatusResult failure(String str) {
        return new StatusResult(false, 1, 5, str, null);
    }

    public static StatusResult failureWithCause(String str, Throwable th) {
        return new StatusResult(false, 1, 5, str, th);
    }

    public static StatusResult successWithCode(int i) {
        return new StatusResult(true, i, 1, null, null);
    }

    /**
     * Always marks a failure, whatever code i is, including the 3 used by SUCCESS.
     */
    public static StatusResult create(int i, int i2, String str, Throwable th) {
        return new StatusResult(false, i, i2, str, th);
    }

    public String getMessage() {
        return this.message;
    }

    /**
     * Does nothing for successes, or when the tag is not loggable at level 3, which is Log.DEBUG.
     */
    public final void logFailure() {
        if (!this.success) {
            char[] tagChars = new char[22];
            tagChars[6] = (char) (0x7cda ^ 0x7c99);
            tagChars[2] = (char) (tagChars[6] ^ 0x2c);
            tagChars[21] = (char) (tagChars[6] ^ 0x37);
            tagChars[10] = (char) (tagChars[2] ^ 6);
            tagChars[15] = (char) (tagChars[6] ^ 0x37);
            tagChars[0] = (char) (tagChars[10] ^ 0x2e);
            tagChars[19] = (char) (tagChars[21] ^ 7);
            tagChars[1] = (char) (tagChars[6] ^ 0x2c);
            tagChars[3] = (char) (tagChars[1] ^ 8);
            tagChars[11] = (char) (tagChars[6] ^ 0x25);
            tagChars[9] = (char) (tagChars[19] ^ 7);
            tagChars[16] = (char) (tagChars[15] ^ 0x11);
            tagChars[18] = (char) (tagChars[3] ^ 0x35);
            tagChars[20] = (char) (tagChars[9] ^ 0x18);
            tagChars[14] = (char) (tagChars[21] ^ 0x15);
            tagChars[13] = (char) (tagChars[16] ^ 6);
            tagChars[7] = (char) (tagChars[0] ^ 0x22);
            tagChars[4] = (char) (tagChars[9] ^ 0x18);
            tagChars[12] = (char) (tagChars[1] ^ 6);
            tagChars[17] = (char) (tagChars[9] ^ 7);
            tagChars[5] = (char) (tagChars[17] ^ 0x16);
            tagChars[8] = (char) (tagChars[15] ^ 6);
            if (Log.isLoggable(new String(tagChars).intern(), 3)) {
                if (this.cause != null) {
                    getMessage();
                    return;
                }
                getMessage();
            }
        }
    }

    public StatusResult(boolean z, int i, int i2, String str, Throwable th, StatusDetail statusDetail) {
        this(z, i, i2, str, th);
    }
}
