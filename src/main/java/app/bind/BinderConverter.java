package app.bind;

import android.os.IBinder;

/**
 * Conversion from binder to service proxy.
 */
public interface BinderConverter {
    /**
     * Convert a binder to a service proxy.
     *
     * @param binder Binder.
     * @return Service proxy.
     */
    Object convert(IBinder binder);
}
