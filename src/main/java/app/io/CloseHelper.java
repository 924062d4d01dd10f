package app.io;

import app.util.ThrowableUtil;

import java.io.Closeable;

/**
 * Close helper that keeps the first exception as the primary one.
 */
public abstract class CloseHelper {
    /**
     * Closes the closeable; a failure while closing is added as suppressed to the given exception, if any.
     */
    public static final void closeSafely(Closeable closeable, Throwable th) {
        try {
            if (closeable != null) {
                // With no pending exception, a close failure propagates, checked or not.
                if (th == null) {
                    closeable.close();
                    return;
                }

                // With a pending exception, a close failure is attached as suppressed so the
                // original is not masked.
                try {
                    closeable.close();
                } catch (Throwable closeException) {
                    ThrowableUtil.addSuppressed(th, closeException);
                }
            }
        } catch (Throwable rethrown) {
            throw sneakyThrow(rethrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable is thrown unchanged.
        throw (T) thrown;
    }
}
