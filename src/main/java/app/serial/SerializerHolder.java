/*
 * Wraps one KSerializer in a final field that is set at construction.
 */
package app.serial;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder {
    public final KSerializer serializer;

    public SerializerHolder(KSerializer kSer) {
        this.serializer = kSer;
    }
}
