/*
 * Declares a sink for consent events that takes a bridge request plus three string values.
 */
package app.report.send;

import app.consent4.BridgeRequest;

public interface ConsentEventReporter {
    void report(BridgeRequest bridgeRequest, String first, String second, String third);
}
