/*
 * Static helper that creates an empty PriorityQueue ordered by the given comparator; a null
 * comparator gives natural ordering.
 */
package app.strings;

import java.util.Comparator;
import java.util.PriorityQueue;

public abstract class QueueFactory {
  public static PriorityQueue newQueue(Comparator comparator) {
    return new PriorityQueue<>(comparator);
  }
}
