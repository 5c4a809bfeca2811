/*
 * Serializer for RewardResult, whose descriptor marks "success" as required and "currCoinCount" as
 * optional. Decoding reads the two fields in any order into locals that start at false and 0. It
 * records a bit for each field seen, and the constructor receives that mask first, followed by the
 * values and a trailing null. Encoding hands the work to RewardResult's write$Self$main_release
 * between opening and closing the structure.
 */
package app.reward

import com.android.now.shortdrama.data.model.RewardResult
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
object RewardResultSerializer : GeneratedSerializer<RewardResult> {
    /**
     * Element order fixes the indexes: 0 is success and 1 is currCoinCount.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor(
            "com.android.now.shortdrama.data.model.RewardResult"
        ) {
            element<Boolean>("success", isOptional = false)
            element<Int>("currCoinCount", isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Boolean.serializer(), Int.serializer())

    /**
     * Deserialize Kotlin objects.
     */
    override fun deserialize(decoder: Decoder): RewardResult {
        // bit mask of the elements that were read
        var seen = 0
        // These defaults stay in place for any field the input omits.
        var success = false
        var currCoinCount = 0

        decoder.beginStructure(descriptor).run {
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        // Bit 1 marks success and bit 2 marks currCoinCount.
                        success = decodeBooleanElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        currCoinCount = decodeIntElement(descriptor, 1)
                        seen = seen or 2
                    }
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
            endStructure(descriptor)
        }

        // Example: input carrying only success gives seen = 1 and currCoinCount 0; input carrying
        // both fields gives seen = 3.
        return RewardResult(seen, success, currCoinCount, null)
    }

    /**
     * Serialize Kotlin objects.
     */
    override fun serialize(encoder: Encoder, value: RewardResult) {
        encoder.beginStructure(descriptor).run {
            // The call writes the object's fields inside the structure this method opened, before
            // endStructure closes it.
            RewardResult.`write$Self$main_release`(value, this, descriptor)
            endStructure(descriptor)
        }
    }
}
