package migrations

import app.backup.ParserBase
import app.prefs.StorageKey
import app.prefs.StorePair

/**
 * Records which settings the stored TCF data belongs to: with no id recorded and exactly one TCF
 * entry stored (keyed by its settings id since version 6), that entry's id is saved.
 */
class MigrationToVersion7(context: StorePair) : ParserBase(context, 7) {

    override fun process() {
        val store = context.second
        val idKey = StorageKey.ACTUAL_TCF_SETTINGS_ID.key
        if (!store.getString(idKey, null).isNullOrBlank()) return

        val tcfKeys = store.getAllWithPrefix(StorageKey.TCF_PATTERN.key).keys.filter { it != idKey }
        val settingsId = tcfKeys.singleOrNull()?.removePrefix(StorageKey.TCF_PATTERN.key) ?: return
        if (settingsId.isNotBlank()) store.putString(idKey, settingsId)
    }
}
