package app.session3

/**
 * The SDK's session tracking: track reports a settings id once a day, migrateEntries resends the
 * ones whose report failed.
 */
interface ConsentStorage {
    fun migrateEntries()

    fun track(entry: String)
}
