/*
 * Checked exception with a message and an optional cause, used to fail pending requests.
 */
package app.messaging;

public final class RequestException extends Exception {
    private final int code;

    public RequestException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
