package app.model

/**
 * What led to a consent change; stored with each history entry by its name.
 */
enum class ConsentAction {
    ACCEPT_ALL_SERVICES,
    DENY_ALL_SERVICES,
    ESSENTIAL_CHANGE,
    INITIAL_PAGE_LOAD,
    NON_EU_REGION,
    TCF_STRING_CHANGE,
    UPDATE_SERVICES
}
