/*
 * Everything a consent dialog is built from: the banner theme, the data for the SDK's requests,
 * and the models of the first and second layer.
 */
package app.model

data class SessionContext(
    val consent: Connection,
    val model: ConsentDataModel?,
    val firstLayer: SheetConfig,
    val secondLayer: SheetSection
) {
    /** The second layer's texts; every layer builder gives the data model. */
    val language: ServiceBundle get() = ServiceBundle(checkNotNull(model))
}
