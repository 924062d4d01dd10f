package consent.json

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonTransformingSerializer

/**
 * A [JsonTransformingSerializer] for a list of strings whose JSON value is
 * either an array or a single element, which is wrapped into a [JsonArray].
 */
internal object JsonArrayWrapper: JsonTransformingSerializer<List<String>>(
    ListSerializer(String.serializer())
) {
    /**
     * A scalar such as "x" becomes ["x"] before the list serializer runs. Arrays pass through
     * unchanged, so [] decodes to an empty list.
     */
    override fun transformDeserialize(element: JsonElement): JsonElement {
        return when (element) {
            is JsonArray -> element
            else -> JsonArray(listOf(element))
        }
    }
}
