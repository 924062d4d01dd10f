package deviceinfo

import app.consent.info.Preferences
import ids.IdGenerator

/**
 * The SDK's part of the device info: its version and the id of this run (made once, on first
 * read). The UI variant starts unset.
 */
class InfoFactory(private val idGenerator: IdGenerator, val sdkVersion: String) : Preferences() {
    val sessionId: String by lazy { idGenerator.generate() }
}
