/*
 * Looks up a KSerializer for a given Kotlin class.
 */
package app.serial;

import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;

public interface SerializerProvider {
    KSerializer serializerFor(KClass con);
}
