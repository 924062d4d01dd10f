package reflect

/**
 * Checks whether a class with the given name can be loaded.
 */
internal class ClassPresenceChecker : ClassLookup {
    /**
     * Only Exception is caught, so errors such as a failing static initializer still propagate.
     */
    override fun isClassAvailable(className: String): Boolean = try {
        Class.forName(className)
        true
    } catch (e: Exception) {
        false
    }
}
