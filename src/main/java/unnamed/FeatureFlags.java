/*
 * Bundles one request's URL, headers, body and retry policy with mutable counters that are updated
 * while it is retried.
 */
package unnamed;

import java.util.Map;

/**
 * One request waiting in HttpRequestHandler's queue, with its retry state.
 */
public final class FeatureFlags {
    public final String url;
    public final Map<String, String> headers;
    public final String body;
    public final boolean doOutput;
    public final SensorListener policy;

    public int attempts;
    public long startTime;
    public long currentDelay;
    public long nextDelay;

    public FeatureFlags(String url, Map<String, String> headers, String body, SensorListener policy) {
        this.url = url;
        this.headers = headers;
        this.body = body;
        // A null body marks a request that sends no output.
        this.doOutput = body != null;
        this.policy = policy;
        // The first wait starts at the policy's initial delay, so policy must not be null.
        this.currentDelay = policy.initialDelay;
    }
}
