package app.dialog

import app.model.NamedList

/**
 * Supplies the dialog texts; show takes Kotlin lambdas for both buttons.
 */
interface DialogPresenter2 {

    val title: String

    val message: String

    val positiveText: String

    fun onDismiss()

    val negativeText: String

    fun show(positiveAction: (Collection<NamedList>) -> Unit, negativeAction: () -> Unit)

}
