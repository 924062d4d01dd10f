/*
 * Plain holder pairing a text label with a callback to run.
 */
package views

class ButtonItem(
    val label: String,
    val action: () -> Unit
)
