package app.dialog

import app.consent5.Navigator
import app.model.ConsentGroup
import app.model.DurationFormatter
import app.model.NamedList
import app.session.Environment2

/**
 * Dialog presenter backed by [source].
 *
 * The texts come from the [DurationFormatter] dialog metadata of the shared [Navigator].
 * The actions come from [source], either inline or loaded by its navigation code.
 * [onDismiss] is invoked when the dialog is dismissed.
 */
internal class ActionSheetPresenter(
    private val source: ConsentGroup,
    private val onDismiss: () -> Unit,
) : DialogPresenter2 {

    private val repository: Navigator by lazy { Environment2.fragmentFactory }
    /**
     * Loaded once, on first access to any text, and then cached. A null result makes every text
     * empty.
     */
    private val metadata: DurationFormatter? by lazy { repository.route }

    override val title: String
        get() = metadata?.titleLabel.orEmpty()

    override val message: String
        get() = metadata?.headerLabel.orEmpty()

    override val positiveText: String
        get() = metadata?.trueText.orEmpty()

    override val negativeText: String
        get() = metadata?.falseText.orEmpty()

    override fun show(
        useActions: (Collection<NamedList>) -> Unit,
        fallback: () -> Unit,
    ) {
        // A non-empty navCode wins, so inline child actions are then ignored. If both are empty,
        // neither useActions nor fallback is called.
        val navCode = source.groupName
        val inlineActions: Collection<NamedList>? = source.vendors

        // Load actions via the group name (the disclosure address), or use the inline vendors.
        if (!navCode.isNullOrEmpty()) {
            loadItems(navCode, useActions, fallback)
        } else if (!inlineActions.isNullOrEmpty()) {
            useActions(inlineActions)
        }
    }

    private fun loadItems(
        navCode: String,
        useActions: (Collection<NamedList>) -> Unit,
        fallback: () -> Unit,
    ) {
        repository.navigate(
            navCode,
            { actions: List<NamedList> -> useActions(actions) },
            { fallback() },
        )
    }

    override fun onDismiss() {
        // Invokes the constructor lambda. Writing onDismiss() here would call this method again
        // and recurse.
        this.onDismiss.invoke()
    }
}
