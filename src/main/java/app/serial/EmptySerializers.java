/*
 * Holds one shared zero-length serializer array, created in the static initializer.
 */
package app.serial;

import kotlinx.serialization.KSerializer;

public abstract class EmptySerializers {
    public static final KSerializer[] EMPTY;

    static {
        EMPTY = new KSerializer[0];
    }
}
