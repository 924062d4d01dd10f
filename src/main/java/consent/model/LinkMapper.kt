/*
 * Builds a label of host, a space and path for secure connections, and returns null otherwise.
 */
package consent.model

import app.model.ConnectionSettings
import app.model.Label

object LinkMapper {

    fun combineName(connection: ConnectionSettings): Label? {
        return if (connection.isSecure) {
            Label("${connection.host} ${connection.path}")
        } else {
            null
        }
    }
}
