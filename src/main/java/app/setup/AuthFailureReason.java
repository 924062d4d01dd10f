/*
 * Enumerates authentication failure reasons that SetupCallback.onFailure receives.
 */
package app.setup;

public enum AuthFailureReason {
    REASON_AUTH_TOKEN_NOT_PROVIDED,
    REASON_INVALID_AUTH_TOKEN,
    UNKNOWN
}
