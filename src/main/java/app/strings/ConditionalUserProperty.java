/*
 * Immutable holder for a named property with its origin, key, creation time and value. The
 * constructor rejects a null or empty name or key and a null value, and takes origin and
 * creationTime as given.
 */
package app.strings;

import com.google.android.gms.common.internal.Preconditions;

public final class ConditionalUserProperty {
    public final String name;
    public final String origin;
    public final String key;
    public final long creationTime;
    public final Object value;

    public ConditionalUserProperty(String name, String origin, String key, long creationTime, Object value) {
        Preconditions.checkNotEmpty(name);
        Preconditions.checkNotEmpty(key);
        Preconditions.checkNotNull(value);
        this.name=name;
        this.origin=origin;
        this.key=key;
        this.creationTime=creationTime;
        this.value=value;
    }
}
