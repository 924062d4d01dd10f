package app.model

/**
 * What led to a consent change, and whether the user chose it (explicit) or the SDK applied it
 * (implicit); stored with each history entry by its name.
 */
enum class ConsentAction(val historyConsent: ServiceFilter) {
    ACCEPT_ALL_SERVICES(ServiceFilter.EXPLICIT),
    DENY_ALL_SERVICES(ServiceFilter.EXPLICIT),
    ESSENTIAL_CHANGE(ServiceFilter.IMPLICIT),
    INITIAL_PAGE_LOAD(ServiceFilter.IMPLICIT),
    NON_EU_REGION(ServiceFilter.IMPLICIT),
    TCF_STRING_CHANGE(ServiceFilter.EXPLICIT),
    UPDATE_SERVICES(ServiceFilter.EXPLICIT);

    // The action as the consent server records it.
    fun b(): String = name
}
