/*
 * Ties a string key to an optional ConsentGroup action, extending ConsentBase.
 */
package app.model

class LabeledItem internal constructor(
    val key: String,
    val action: ConsentGroup?,
) : ConsentBase()
