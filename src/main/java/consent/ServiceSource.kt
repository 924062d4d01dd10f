/*
 * What a service template and its sub-templates share: the template id, its version, its category,
 * its description and its essential and hidden flags.
 */
package consent

abstract class ServiceSource {
    abstract val description: String

    abstract fun id(): String

    abstract fun settingsId(): String

    abstract fun category(): String?

    abstract fun isEssential(): Boolean

    abstract fun hidden(): Boolean
}
