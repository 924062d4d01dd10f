/*
 * Returns a fresh random version-4 UUID in its standard string form.
 */
package app.digest

import java.util.UUID

object UuidGenerator {
    fun newUuid(): String {
        val u = UUID.randomUUID()
        return u.toString()
    }
}
