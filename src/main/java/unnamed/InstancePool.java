package unnamed;

import java.lang.reflect.Array;

/**
 * A named ring buffer of preallocated slots of one class. index names the newest written slot,
 * -1 before the first write; writers lock the slot they fill.
 */
public final class InstancePool<T> {
    public final String name;
    public final T[] items;
    public volatile int index = -1;

    @SuppressWarnings("unchecked")
    public InstancePool(String name, Class<T> type, int size) {
        this.name = name;
        this.items = (T[]) Array.newInstance(type, size);
        try {
            for (int i = 0; i < size; i++) {
                items[i] = type.getDeclaredConstructor().newInstance();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
