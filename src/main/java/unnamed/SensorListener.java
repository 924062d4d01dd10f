package unnamed;

/**
 * The send policy of HttpRequestHandler: how many requests may wait, and how a failed send is
 * retried (delay growing by backoffMultiplier up to maxDelay, jittered, for at most
 * maxRetryDuration).
 */
public final class SensorListener {
    public final int maxQueueSize;
    public final long initialDelay;
    public final long maxDelay;
    public final float backoffMultiplier;
    public final float minJitter;
    public final float maxJitter;
    public final long maxRetryDuration;

    public SensorListener(int maxQueueSize, long initialDelay, long maxDelay, float backoffMultiplier,
                          float minJitter, float maxJitter, long maxRetryDuration) {
        this.maxQueueSize = maxQueueSize;
        this.initialDelay = initialDelay;
        this.maxDelay = maxDelay;
        this.backoffMultiplier = backoffMultiplier;
        this.minJitter = minJitter;
        this.maxJitter = maxJitter;
        this.maxRetryDuration = maxRetryDuration;
    }
}
