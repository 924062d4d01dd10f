package migrations

import app.backup.ParserBase
import app.filecache.StorageAccess
import app.prefs.StorageKey
import app.prefs.StorePair
import app.serial2.ConfigParser
import app.serial2.DbProvider
import kotlinx.serialization.json.JsonObject

/**
 * Moves the cached location out of the settings store into the file storage; a cached value that
 * is not a JSON object is dropped.
 */
class MigrationToVersion8(
    context: StorePair,
    val source: ConfigParser,
    private val fileStorage: StorageAccess
) : ParserBase(context, 8) {

    override fun process() {
        val store = context.second
        val key = StorageKey.LOCATION_CACHE.key
        val cached = store.getString(key, null)
        if (!cached.isNullOrBlank() && runCatching { DbProvider.getDb().decodeFromString(JsonObject.serializer(), cached) }.isSuccess) {
            fileStorage.updateValue(key, cached)
        }
        store.remove(key)
    }
}
