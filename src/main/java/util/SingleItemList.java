package util;

import java.util.Collections;
import java.util.List;

/**
 * A list holding one item, as an error report's fingerprint.
 */
public final class SingleItemList {

    private SingleItemList() {
    }

    public static <T> List<T> of(T item) {
        return Collections.singletonList(item);
    }
}
