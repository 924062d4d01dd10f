package reflect

/** Tells whether a class can be loaded by name. */
internal interface ClassLookup {
    fun isClassAvailable(className: String): Boolean
}
