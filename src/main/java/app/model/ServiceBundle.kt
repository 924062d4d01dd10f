/*
 * The texts a second layer's cards are labelled with, read from the layer's ConsentDataModel in
 * the order the settings mapper fills it: the history table's column headers, the titles of a
 * service's details, the copy confirmation, and the labels and accessibility texts as they are.
 */
package app.model

class ServiceBundle(private val model: ConsentDataModel) {
    class TitledText(val name: String, val description: String)
    class Primary(val groupDescription: String, val groupLabel: String)
    class Links(val termsTitle: String, val privacyTitle: String, val imprintTitle: String, val cookiePolicyTitle: String)
    class Legal(val headerTitle: String, val legalTitle: String, val legalDescription: String)
    class ServiceGroups(val title: String)
    class Clipboard(val confirmation: String)
    class Extra(val icon: String?)

    class Secondary(config: SessionConfig) {
        val dataCategories = TitledText(config.servicePair.key, config.servicePair.value)
        val vendors = TitledText(config.vendorPair.key, config.vendorPair.value)
        val partners = TitledText(config.domainPair.key, config.domainPair.value)
        val features = TitledText(config.descriptionPair.key, config.descriptionPair.value)
        val legal = Legal(config.triple.first, config.headerPair.key, config.headerPair.value)
        val links = Links(config.selector.first, config.selector.second, config.selector.third, config.selector.fourth)
        val purposesTitle = config.serviceLabel
        val serviceGroups = ServiceGroups(config.historyLabel)
        val controllerTitle = config.triple.second
        val locationTitle = config.triple.third
        val addressTitle = config.storageLabel
    }

    /** The history table's headers: decision and date. */
    val primary = Primary(model.tracker.host, model.tracker.path)
    val secondary = Secondary(model.settings)
    val clipboard = Clipboard(model.tracker.user)
    /** The copy button's description. */
    val extra = Extra(model.settings.technologiesLabel)
    val labels: ConsentLabels get() = model.labels
    val tracker: AdTracker get() = model.ad
}
