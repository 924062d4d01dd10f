/*
 * Bundles a router, a view model and the dependencies into one value.
 */
package app.state

import app.model.Connection
import app.model.ContentSection

class Context2(val router: Connection, val viewModel: ContentSection, val dependencies: Dependencies)
