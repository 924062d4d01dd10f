package defaults

/**
 * Defaults of the consent storage.
 */
object StorageDefaults {
    /**
     * Whether the migration that trims the stored settings (version 3) runs.
     */
    fun get(): Boolean = true
}
