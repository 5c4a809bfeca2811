/*
 * Serializes and deserializes CategoryInfo with kotlinx.serialization as a five-element structure
 * of id, name, count, language and from. Decoding asks the decoder for element indexes in a loop,
 * keeps each value in a local and sets one bit per element seen. It then passes the bit mask
 * together with the values to CategoryInfo's constructor. Encoding hands all element writes to
 * CategoryInfo's own write method between beginStructure and endStructure.
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package n9

import com.android.now.tellato.data.resource.control.CategoryInfo

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object CategoryInfoSerializer : GeneratedSerializer<CategoryInfo> {
    /**
     * The boolean marks an element as optional: name and count may be absent, while id, language
     * and from are required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(CategoryInfo::class.java.name, this, 5).apply {
        addElement("id", false)
        addElement("name", true)
        addElement("count", true)
        addElement("language", false)
        addElement("from", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Entries follow the descriptor's index order, and only language is nullable.
        return arrayOf(Long.serializer(), String.serializer(), Int.serializer(), String.serializer().nullable, Int.serializer())
    }

    override fun deserialize(decoder: Decoder): CategoryInfo {
        return decoder.beginStructure(descriptor).run {
            // Bit n records that element n arrived. For example, decoding only id and count gives
            // 0x01 or 0x04 = 0x05.
            var bits = 0
            var categoryId = 0L
            var categoryName: String? = null
            var count = 0
            var language: String? = null
            var from = 0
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

                    2 -> {
                        count = decodeIntElement(descriptor, i)
                        bits = bits or 0x04
                    }

                    3 -> {
                        // The current local is passed in as the previous value, and an explicit
                        // null is accepted here.
                        language = decodeNullableSerializableElement(descriptor, i, String.serializer(), language)
                        bits = bits or 0x08
                    }

                    4 -> {
                        from = decodeIntElement(descriptor, i)
                        bits = bits or 0x10
                    }

                    else -> {
                        // -1 is the decoder's end-of-structure index and stops the loop; any other
                        // unrecognised index aborts decoding.
                        if (i != -1) {
                            throw UnknownFieldException(i)
                        }
                        shouldContinue = false
                    }
                }
            } while (shouldContinue)
            endStructure(descriptor)
            // The mask comes first so the constructor can tell absent elements from ones that were
            // decoded with default-looking values.
            CategoryInfo(bits, categoryId, categoryName, count, language, from, null)
        }
    }

    override fun serialize(encoder: Encoder, value: CategoryInfo) {
        encoder.beginStructure(descriptor).run {
            CategoryInfo.`write$Self$main_release`(value, this, descriptor)
            endStructure(descriptor)
        }
    }
}
