/*
 * Pairs a Descriptor with the ConsentContext that serves as its callback.
 */
package app.session

import app.consent.ui.ConsentContext

class Binding(
    val descriptor: Descriptor,
    val callback: ConsentContext
)
