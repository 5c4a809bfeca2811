/*
 * Serializes and deserializes Tag with kotlinx.serialization as a two-element structure, where
 * both id and name are required. Decoding loops until the decoder returns -1, records each element
 * in a bit mask, and passes the mask with the values to Tag's constructor. Encoding hands the
 * element writes to Tag's own write method.
 */
@file:OptIn(InternalSerializationApi::class)

package n9

import com.android.now.tellato.data.resource.control.Tag

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object TagSerializer : GeneratedSerializer<Tag> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(Tag::class.java.name, this, 2).apply {
        addElement("id", false)
        addElement("name", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Long.serializer(), String.serializer())
    }

    override fun deserialize(decoder: Decoder): Tag {
        return decoder.beginStructure(descriptor).run {
            // Bit 0x01 marks id and 0x02 marks name, so a complete tag yields 0x03.
            var bits = 0
            var categoryId = 0L
            // This stays null if name never arrives; the clear 0x02 bit records that case.
            var categoryName: String? = null
            var shouldContinue = true
            do {
                when (val i = decodeElementIndex(descriptor)) {
                    0 -> {
                        categoryId = decodeLongElement(descriptor, i)
                        bits = bits or 0x01
                    }

                    1 -> {
                        categoryName = decodeStringElement(descriptor, i)
                        bits = bits or 0x02
                    }

                    else -> {
                        // Any index other than 0, 1 or the -1 end marker throws
                        // UnknownFieldException.
                        if (i != -1) {
                            throw UnknownFieldException(i)
                        }
                        shouldContinue = false
                    }
                }
            } while (shouldContinue)
            endStructure(descriptor)
            // The mask comes first and null is the last argument, matching the CategoryInfo
            // serializer's constructor call.
            Tag(bits, categoryId, categoryName, null)
        }
    }

    override fun serialize(encoder: Encoder, value: Tag) {
        encoder.beginStructure(descriptor).run {
            Tag.`write$Self$main_release`(value, this, descriptor)
            endStructure(descriptor)
        }
    }
}
