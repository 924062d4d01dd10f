package app.serial2

/**
 * The SDK's JSON parser handle that its services are built with; they decode through DbProvider's
 * shared Json.
 */
class ConfigParser
