package unnamed;

/**
 * A bare time slot, as RingBufferUtil.snapshotRange copies it.
 */
public class PoolItem {
    public long timestamp;

    public void copyTo(PoolItem item) {
        item.timestamp = timestamp;
    }
}
