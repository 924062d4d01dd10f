/*
 * The texts of a layer's service and vendor sections: pairs of titles and descriptions, and single
 * labels, in the order the settings mapper fills them.
 */
package app.model

class SessionConfig(
    val headerPair: KeyValue,
    val triple: StringTriple,
    val servicePair: KeyValue,
    val serviceLabel: String,
    val historyLabel: String,
    val vendorPair: KeyValue,
    val domainPair: KeyValue,
    val storageLabel: String,
    val technologiesLabel: String,
    val descriptionPair: KeyValue,
    val selector: Record4
)
