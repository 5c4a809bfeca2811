/*
 * Serializer for UnlockRecord, mapping the snake_case keys drama_id, max_episode, drama_total and
 * from to four constructor values. The descriptor marks only drama_id as required. Decoding reads
 * the fields in any order, sets one bit per field and passes that mask, the values and a trailing
 * null to the constructor. Encoding delegates to UnlockRecord's write$Self$main_release inside the
 * opened structure.
 */
package app.reward

import com.android.now.shortdrama.data.model.UnlockRecord
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object UnlockRecordSerializer : GeneratedSerializer<UnlockRecord> {
    /**
     * Declaration order fixes the indexes 0 to 3 that the decode branches and mask bits use.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor(
            "com.android.now.shortdrama.data.model.UnlockRecord"
        ) {
            element<Long>("drama_id", isOptional = false)
            element<Int>("max_episode", isOptional = true)
            element<Int>("drama_total", isOptional = true)
            element<String>("from", isOptional = true)
        }

    /**
     * Element serializers are listed in the same order as the descriptor's elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Long.serializer(), Int.serializer(), Int.serializer(), String.serializer())

    /**
     * Deserialize Kotlin objects.
     */
    override fun deserialize(decoder: Decoder): UnlockRecord {
        // bit mask of the elements that were read
        var seen = 0
        // Defaults of 0L, 0, 0 and null remain for any field absent from the input.
        var dramaId = 0L
        var maxEpisode = 0
        var dramaTotal = 0
        var from: String? = null

        decoder.beginStructure(descriptor).run {
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        // The bits are 1, 2, 4 and 8 for indexes 0 to 3, so each bit is 1 shl
                        // index.
                        dramaId = decodeLongElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        maxEpisode = decodeIntElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        dramaTotal = decodeIntElement(descriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        // decodeStringElement always returns a String, so from is null only when
                        // the key never appears.
                        from = decodeStringElement(descriptor, 3)
                        seen = seen or 8
                    }
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
            endStructure(descriptor)
        }

        // Example: input with drama_id 7 and from "x" gives seen = 1 or 8 = 9, with maxEpisode and
        // dramaTotal left at 0.
        return UnlockRecord(seen, dramaId, maxEpisode, dramaTotal, from, null)
    }

    /**
     * Serialize Kotlin objects.
     */
    override fun serialize(encoder: Encoder, value: UnlockRecord) {
        encoder.beginStructure(descriptor).run {
            // The fields are written between this method's beginStructure and endStructure calls.
            UnlockRecord.`write$Self$main_release`(value, this, descriptor)
            endStructure(descriptor)
        }
    }
}
