/*
 * String and collection helpers: filtering empty strings, normalising empty to null, a size check,
 * and sorting by a text key with optional case folding.
 */
package app.text3

object TextUtils2 {
	/**
	 * Keeps order and drops only zero-length items, so nonEmptyOf("a", "", "b") gives ["a", "b"],
	 * while " " is kept.
	 */
	fun nonEmptyOf(vararg ss: String): Array<String> {
		val collection = ArrayList<String>()
		val strings = ss
		for (i in 0..<strings.size) {
			val item = strings[i]
			if (item.length > 0) {
				collection.add(item)
			}
		}
		return collection.toTypedArray()
	}
	
	fun emptyToNull(s: String?): String? {
		// Only the empty string maps to null, and null passes through unchanged.
		return if (s != null && s.length == 0) null else s
	}
	
	fun hasMultiple(collection: Collection<*>): Boolean {
		return collection.size > 1
	}
	
	// Sorts by the selected text; case-insensitive unless caseSensitive is set
	fun <T> sortedWithSelector(iterable: Iterable<T>, caseSensitive: Boolean = false, selector: (T) -> String): List<T> {
		// Case-sensitive mode uses natural String order, so "B" sorts before "a". The other mode
		// puts "a" first.
		val comparator = if (caseSensitive) {
			Comparator<T> { o1, o2 -> compareValues(selector(o1), selector(o2)) }
		} else {
			val caseInsensitive = String.CASE_INSENSITIVE_ORDER
			Comparator<T> { o1, o2 -> caseInsensitive.compare(selector(o1), selector(o2)) }
		}
		// sortedWith is stable, so items with equal keys keep their input order.
		return iterable.sortedWith(comparator)
	}

	/**
	 * The text with each %s in it replaced by the value; a null value leaves an empty text there.
	 */
	fun contains(text: String, value: String?): String = text.replace("%s", value.orEmpty())
}
