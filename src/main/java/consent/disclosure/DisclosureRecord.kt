/*
 * Immutable holder for one disclosure's age, session, name and flag values plus labels; only
 * `disclosure` defaults (null).
 */
package consent.disclosure

import app.model.DurationFormatter
import com.usercentrics.sdk.v2.settings.data.ConsentDisclosureObject

class DisclosureRecord(
    val maxAge: Long?,
    val session: Boolean?,
    val name: String?,
    val disclosure: ConsentDisclosureObject? = null,
    val essential: Boolean?,
    val optional: Boolean?,
    val labels: DurationFormatter
)
