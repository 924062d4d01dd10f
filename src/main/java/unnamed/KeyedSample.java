package unnamed;

/**
 * A sample that belongs to an id (RingBufferUtil.registerLatest keeps the latest one per id).
 */
public abstract class KeyedSample extends Record {
    public int id;
}
