package app.dialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Supplies the dialog texts; show takes Kotlin lambdas for both buttons.
 */
public interface DialogPresenter2 {

    String getTitle();

    String getMessage();

    String getPositiveText();

    void onDismiss();

    String getNegativeText();

    void show(Function1 positiveAction, Function0 negativeAction);

}
