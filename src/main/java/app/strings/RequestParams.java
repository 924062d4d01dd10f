/*
 * Holds a request's name, owner and optional extras map. getExtras returns an empty map when no
 * extras were given.
 */
package app.strings;

import java.util.Collections;
import java.util.Map;

public final class RequestParams {
    public Map extras;
    public String name;
    public SourceType owner;

    /**
     * Leaves extras null; getExtras covers that case.
     */
    public RequestParams(final String name, final SourceType owner) {
        this.name = name;
        this.owner = owner;
    }

    public RequestParams(final String name, final Map extras, final SourceType owner) {
        this.name = name;
        this.extras = extras;
        this.owner = owner;
    }

    public final SourceType getOwner() {
        return this.owner;
    }

    public final String getName() {
        return this.name;
    }

    public final Map getExtras() {
        // Callers can iterate the result without a null check; it is never null.
        if (this.extras == null) return Collections.emptyMap();
        return this.extras;
    }
}
