package app.serial;

import app.cast.ConsentSetting;
import kotlinx.serialization.KSerializer;

/**
 * Picks a kotlinx serializer for the given consent setting value.
 */
public interface SerializerProvider {
    KSerializer serializerFor(ConsentSetting con);
}
