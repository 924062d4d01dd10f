package app.util;

import kotlin.Pair;

/**
 * Ease-of-use operations on pairs
 */
public abstract class Pairs {

	/**
	 * Constructs a pair.
	 *
	 * @return a new pair
	 */
	public static final Pair of(final Object _1, final Object _2) {
		// Either element may be null; the Pair is raw-typed, so callers cast.
		return new Pair(_1, _2);
	}
}
