package app.consent5;

import app.model.DurationFormatter;
import app.model.NamedList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface Navigator {
    DurationFormatter getRoute();

    /**
     * The callback gets the disclosures' lines; the error callback runs when they can't be loaded.
     */
    void navigate(String route, Function1<? super List<NamedList>, Unit> callback, Function0<Unit> errorCallback);
}
