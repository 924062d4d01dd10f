/*
 * A consent value is either a map of untyped entries or a list of labels.
 */
package app.consent10

import app.codes.Label

sealed class ConsentValue {
    class MapValue(val entries: Map<*, *>) : ConsentValue()

    class ListValue(val items: List<Label>) : ConsentValue()
}
