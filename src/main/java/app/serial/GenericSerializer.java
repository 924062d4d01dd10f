/*
 * Serializer that also exposes its child and type-parameter serializers. Its nested helper reports
 * no children.
 */
package app.serial;

import kotlinx.serialization.KSerializer;

public interface GenericSerializer extends KSerializer {
    KSerializer[] childSerializers();
    KSerializer[] typeParametersSerializers();

    abstract class DefaultSerializers {
        /**
         * Ignores its argument and returns the shared zero-length array.
         */
        public static KSerializer[] emptyChildSerializers(GenericSerializer ser) {
            return EmptySerializers.EMPTY;
        }
    }
}
