package reflect

/**
 * Tells whether a class is on the class path.
 */
internal interface ClassLookup {
    fun isClassAvailable(className: String): Boolean
}
