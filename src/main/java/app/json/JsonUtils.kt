/*
 * Named wrappers over kotlinx.serialization's element and primitive accessors; none catches, so a
 * wrong kind, or content that isn't a number or a boolean, surfaces as the library's exception.
 */
package app.json

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Reads parts of a JSON tree; each throws when the element has another kind.
 */
object JsonUtils {
    fun jsonArray(element: JsonElement): JsonArray = element.jsonArray

    fun jsonObject(element: JsonElement): JsonObject = element.jsonObject

    fun jsonPrimitive(element: JsonElement): JsonPrimitive = element.jsonPrimitive

    /**
     * Parses the primitive's content, so the string "1.5" gives 1.5 just like the number.
     */
    fun toDouble(primitive: JsonPrimitive): Double = primitive.double

    fun toBoolean(primitive: JsonPrimitive): Boolean = primitive.boolean
}
