package app.radix;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Creates a {@link ConcurrentHashMap} with the given initial capacity.
 */
public abstract class ConcurrentMapFactory {
  /**
   * A negative capacity makes the ConcurrentHashMap constructor throw IllegalArgumentException.
   */
  public static final Map newConcurrentMap(int capacity) {
    return new ConcurrentHashMap(capacity);
  }
}
