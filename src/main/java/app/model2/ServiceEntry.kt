/*
 * Groups a name with its Dependencies provider and DurationFormatter options, and has no logic.
 */
package app.model2

import app.model.DurationFormatter
import app.state.Dependencies

class ServiceEntry(val name: String, val provider: Dependencies, val options: DurationFormatter)
