/*
 * Declares resolving a SessionState to a Layer, a readiness check and an acceptance test.
 */
package app.layer;

import app.common.Layer;
import app.model.BoolIntPair;

public interface Gate {
    Layer resolve(SessionState src);

    boolean isReady();

    boolean accepts(final BoolIntPair src, boolean isDeviceInfoSuppressed);
}
