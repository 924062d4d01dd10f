/*
 * Holds fixed references to owner, kind, entry and the essential flag, plus a mutable services
 * list.
 */
package app.model2

import app.model.Connection
import app.model.ContentSection

class ServiceConfig(val owner: Connection, val kind: ContentSection, val entry: ServiceEntry, val essential: Boolean, val services: MutableList<Any?>)
