/*
 * Binds a RequestEngine to ValueHolder by passing it to the superclass constructor.
 */
package app.session2

import wrapper.ValueHolder

class ConfigLogger(api: RequestEngine) : ValueHolder(api)
