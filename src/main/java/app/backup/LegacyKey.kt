/*
 * The keys the consent storage used before it kept a storage version. Finding one of them in the
 * preferences means an older store is there to migrate.
 */
package app.backup

object LegacyKey {
    enum class Entry(val key: String) {
        SETTINGS("uc_settings"),
        USER_INTERACTION("uc_user_interaction"),
        CONSENTS_BUFFER("uc_consents_buffer")
    }
}
