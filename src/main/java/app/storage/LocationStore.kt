package app.storage

/**
 * Keeps the device's location as JSON text: the last one saved and a fallback.
 */
interface LocationStore {
    val location: String?

    val fallbackLocation: String?

    fun saveLocation(location: String)
}
