package app.plugin;

/**
 * Checked exception type for camera capture failures; it carries no extra state.
 */
public final class CameraCaptureException extends Exception {
}
