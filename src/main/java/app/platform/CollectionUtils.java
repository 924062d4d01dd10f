/*
 * Builds small unmodifiable lists and sets. newSet picks ArraySet or HashSet from the requested
 * size and a flag.
 */
package app.platform;

import androidx.collection.ArraySet;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class CollectionUtils {

    public static List singletonListOf(Object o) {
        return Collections.singletonList(o);
    }

    public static List listOf(Object... items) {
        switch (items.length) {
            case 0:
                // With zero items, the shared empty list is returned instead of a new wrapper.
                return Collections.emptyList();
            case 1:
                return Collections.singletonList(items[0]);
            default:
                // Arrays.asList is backed by the items array, so later writes to that array show
                // through this read-only view.
                return Collections.unmodifiableList(Arrays.asList(items));
        }
    }

    public static Set setOf(Object first, Object second, Object third) {
        // Duplicates collapse, so setOf(a, a, b) holds two elements.
        Set newSet = newSet(3, false);
        newSet.add(first);
        newSet.add(second);
        newSet.add(third);
        return Collections.unmodifiableSet(newSet);
    }

    // Small sets use the compact implementation, larger ones a HashSet.
    public static Set newSet(int size, boolean lowerLimit) {
        // Example: size 200 with lowerLimit false stays under 256 and gets an ArraySet. With
        // lowerLimit true the limit is 128, so it gets a HashSet with load factor 0.75.
        return size <= (true != lowerLimit ? 256 : 128) ? new ArraySet(size) : new HashSet(size, true != lowerLimit ? 1.0f : 0.75f);
    }

}
