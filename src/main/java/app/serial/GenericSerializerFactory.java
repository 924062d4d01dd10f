/*
 * Creates an untyped object from a Kotlin class and a raw parameter list.
 */
package app.serial;

import kotlin.reflect.KClass;

import java.util.List;

public interface GenericSerializerFactory {
    Object create(KClass query, List params);
}
