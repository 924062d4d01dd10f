/*
 * Declares stopping, submitting a CcpaConsent for a Layer, and a running check.
 */
package app.layer;

import app.common.Layer;

public interface Scheduler {
    void stop();

    Layer submit(final CcpaConsent task);

    boolean isRunning();
}
