/*
 * Decides how a JSON encoder lays out a value from its kotlinx serialization descriptor.
 * Contextual and inline descriptors are first resolved to the descriptor actually encoded, and map
 * keys are checked that way before a write mode is chosen.
 */
package app.radix

import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.getContextualDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule

object SerialDescriptorUtils {
    // Resolves contextual descriptors through the module and unwraps inline classes
    @JvmStatic
    fun unwrapInline(desc: SerialDescriptor, settings: SerializersModule): SerialDescriptor {
        // Any other descriptor, or a contextual one with nothing registered in the module, is
        // returned unchanged.
        var result = desc
        if (desc.kind == SerialKind.CONTEXTUAL) {
            val proxyDesc = settings.getContextualDescriptor(desc)
            if (proxyDesc != null) {
                // Recursion follows chains, e.g. a contextual type mapped to an inline class over
                // Int ends at Int.
                val unwrappedProxy = unwrapInline(proxyDesc, settings)
                if (unwrappedProxy != null) {
                    result = unwrappedProxy
                }
            }
        } else if (desc.isInline) {
            // An inline class descriptor has one element, its underlying value, at index 0.
            result = unwrapInline(desc.getElementDescriptor(0), settings)
        }

        return result
    }

    @JvmStatic
    fun getWriteMode(codec: Json, desc: SerialDescriptor): WriteMode {
        return when (desc.kind) {
            is PolymorphicKind -> WriteMode.POLY_OBJ
            StructureKind.LIST -> WriteMode.LIST
            StructureKind.MAP -> {
                // Primitive and enum keys are written as a map; other keys need structured map key support
                val elementDesc = unwrapInline(desc.getElementDescriptor(0), codec.serializersModule)
                when (elementDesc.kind) {
                    is PrimitiveKind, SerialKind.ENUM -> WriteMode.MAP
                    else -> if (codec.configuration.allowStructuredMapKeys) {
                        WriteMode.LIST
                    } else {
                        // A class or list key without allowStructuredMapKeys makes encoding fail
                        // here.
                        throw UnsupportedDescriptorException.create(elementDesc)
                    }
                }
            }

            else -> WriteMode.OBJ
        }
    }
}
