/*
 * Reads loosely typed boolean flags from JSON and always writes a real boolean. With a JSON
 * decoder the element is read raw and tried first as a boolean, then as an integer, then by its
 * text. Other decoders just decode a boolean. Unknown text throws SerializationException.
 */
package com.ua.selvirex.antitheft

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.intOrNull

/** The server's flags arrive as true/false, 1/0 or "1"/"0"; they are written back as JSON booleans. */
object BooleanSerializer : KSerializer<Boolean> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("com.ua.selvirex.antitheft.BooleanSerializer", PrimitiveKind.BOOLEAN)

    override fun deserialize(decoder: Decoder): Boolean {
        if (decoder !is JsonDecoder) return decoder.decodeBoolean()
        // An object or an array fails this cast and is rejected.
        val element = decoder.decodeJsonElement() as? JsonPrimitive
            ?: throw SerializationException("A boolean flag is not a JSON primitive")
        element.booleanOrNull?.let { return it }
        // Any non-zero integer is true, so 2 or -1 read as true.
        element.intOrNull?.let { return it != 0 }
        return when (element.content) {
            "true", "1" -> true
            "false", "0", "" -> false
            else -> throw SerializationException("Not a boolean flag: ${element.content}")
        }
    }

    override fun serialize(encoder: Encoder, value: Boolean) {
        encoder.encodeBoolean(value)
    }
}
