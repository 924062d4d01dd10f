/*
 * Holds a label, a ConsentMode origin and a SessionContext handler as read-only properties.
 */
package app.binding

import config.ConsentMode
import app.model.SessionContext

class NamedBinding(
	val label: String,
	val origin: ConsentMode,
	val handler: SessionContext
)
