/*
 * Hand-written serializer for RewardCoinConfig. The descriptor, childSerializers and both
 * directions all read RewardCoinConfig.serializers by index 0 to 2, so that array's order must
 * match the element order here. Decoding accepts the fields in any order, records one bit per
 * field read and throws MissingFieldException naming each field that never appeared. Encoding
 * always writes all three fields in index order.
 */
package app.reward

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object RewardCoinConfigSerializer : GeneratedSerializer<RewardCoinConfig> {
    /**
     * The serial name is the model's full qualified name, and the declaration order gives the
     * indexes 0, 1 and 2 that decode and encode use; all three elements are required.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor(
            "com.android.now.shortdrama.data.model.RewardCoinConfig"
        ) {
            element("checkInCoins", RewardCoinConfig.serializers[0].value.descriptor, isOptional = false)
            element("rewardTask", RewardCoinConfig.serializers[1].value.descriptor, isOptional = false)
            element("consumptionTask", RewardCoinConfig.serializers[2].value.descriptor, isOptional = false)
        }

    /**
     * The cast is unchecked. Index 0 must hold a List<Int> serializer, 1 a
     * List<RewardTaskData> serializer and 2 a List<ConsumptionData> serializer, or a
     * ClassCastException appears only when elements are used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> elementSerializer(index: Int): KSerializer<T> =
        RewardCoinConfig.serializers[index].value as KSerializer<T>

    /**
     * Reading .value forces each lazy serializer the first time it is asked for.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        RewardCoinConfig.serializers[0].value, RewardCoinConfig.serializers[1].value, RewardCoinConfig.serializers[2].value)

    /**
     * Deserialize Kotlin objects.
     */
    override fun deserialize(decoder: Decoder): RewardCoinConfig {
        // bit mask of the elements that were read
        var seen = 0
        // These stay null until their field is read; the bit mask check below guards the non-null
        // assertions at the end.
        var checkInCoins: List<Int>? = null
        var rewardTask: List<RewardTaskData>? = null
        var consumptionTask: List<ConsumptionData>? = null

        decoder.beginStructure(descriptor).run {
            while (true) {
                // decodeElementIndex returns the next field's index in input order, not
                // declaration order, and DECODE_DONE ends the loop.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        // Passing the previous value lets a decoder merge a repeated field; a
                        // second occurrence just sets the same bit again.
                        checkInCoins = decodeSerializableElement(
                            descriptor,
                            0,
                            elementSerializer<List<Int>>(0),
                            checkInCoins)
                        seen = seen or 1
                    }
                    1 -> {
                        rewardTask = decodeSerializableElement(
                            descriptor,
                            1,
                            elementSerializer<List<RewardTaskData>>(1),
                            rewardTask)
                        seen = seen or 2
                    }
                    2 -> {
                        consumptionTask = decodeSerializableElement(
                            descriptor,
                            2,
                            elementSerializer<List<ConsumptionData>>(2),
                            consumptionTask)
                        seen = seen or 4
                    }
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
            // endStructure must follow the loop so the decoder closes the object it opened.
            endStructure(descriptor)
        }

        // all three elements are required
        if ((seen and 7) != 7) {
            // Example: if only checkInCoins and consumptionTask were read, seen is 1 or 4 = 5, bit
            // 2 is clear and the exception lists ["rewardTask"].
            val missingFields = (0 until descriptor.elementsCount)
                .filter { (seen and (1 shl it)) == 0 }
                .map { descriptor.getElementName(it) }
            throw MissingFieldException(missingFields, descriptor.serialName)
        }

        // Each bit is set only after its variable is assigned, so passing the mask check means all
        // three hold decoded lists.
        return RewardCoinConfig(checkInCoins!!, rewardTask!!, consumptionTask!!)
    }

    /**
     * Serialize Kotlin objects.
     */
    override fun serialize(encoder: Encoder, value: RewardCoinConfig) {
        // All three lists are written in index order and none is skipped, so the output always
        // carries every required field.
        encoder.beginStructure(descriptor).run {
            encodeSerializableElement(
                descriptor,
                0,
                elementSerializer<List<Int>>(0),
                value.checkInCoins)
            encodeSerializableElement(
                descriptor,
                1,
                elementSerializer<List<RewardTaskData>>(1),
                value.rewardTask)
            encodeSerializableElement(
                descriptor,
                2,
                elementSerializer<List<ConsumptionData>>(2),
                value.consumptionTask)
            endStructure(descriptor)
        }
    }
}
