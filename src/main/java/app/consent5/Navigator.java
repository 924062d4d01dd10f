/*
 * Declares a DurationFormatter getter and a navigate call taking a route string and two Kotlin
 * function callbacks.
 */
package app.consent5;

import app.model.DurationFormatter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface Navigator {
    DurationFormatter getRoute();

    void navigate(String route, Function1 callback, Function0 errorCallback);
}
