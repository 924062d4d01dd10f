/*
 * Null-safe emptiness checks for lists; a null list counts as empty.
 */
package app.util3;

import java.util.List;

public abstract class ListUtils {

	public static boolean isNullOrEmpty(List list) {
		return list == null || list.isEmpty();
	}

    public static boolean isNotEmpty(List list) {
        return !isNullOrEmpty(list);
    }

}
