package app.logging

/**
 * How much the SDK logs; each level after NONE lets more through.
 */
enum class LogLevel {
    NONE,
    ERROR,
    WARNING,
    DEBUG
}
