package config

/**
 * The legal framework the settings apply: plain consents, CCPA opt-out or TCF.
 */
enum class ConsentMode {
    DEFAULT,
    CCPA,
    TCF
}
