/*
 * Converts RewardProgress to and from a two-element structure named TaskProgressData, with
 * progress as element 0 and date as element 1. deserialize accepts the elements in any order and
 * passes a bitmask of the ones it saw to RewardProgress, which rejects incomplete input.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.android.now.tellato.data.local.preferences

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

object TaskProgressDataSerializer : GeneratedSerializer<RewardProgress> {
    override val descriptor: SerialDescriptor

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(Int.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): RewardProgress {
        val serialDescriptor = descriptor
        val beginStructure = decoder.beginStructure(serialDescriptor)
        // Bit 1 marks element 0 and bit 2 marks element 1, so reading both, in either order, gives
        // 3.
        var seenFields = 0
        var str: String? = null
        var decodeIntElement = 0
        var reading = true
        while (reading) {
            val decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor)
            if (decodeElementIndex == -1) {
                reading = false
            } else if (decodeElementIndex == 0) {
                decodeIntElement = beginStructure.decodeIntElement(serialDescriptor, 0)
                seenFields = seenFields or 1
            } else if (decodeElementIndex != 1) {
                // Any index other than -1, 0 or 1 ends decoding by throwing a SerializationException built
                // from that index.
                throw SerializationException("An unknown field for index $decodeElementIndex")
            } else {
                str = beginStructure.decodeStringElement(serialDescriptor, 1)
                seenFields = seenFields or 2
            }
        }
        beginStructure.endStructure(serialDescriptor)
        return RewardProgress(seenFields, decodeIntElement, str)
    }

    init {
        // The element names and their order registered here must match the indices used in
        // deserialize and serialize.
        descriptor = buildClassSerialDescriptor("com.android.now.tellato.data.local.preferences.TaskProgressData") {
            element("progress", Int.serializer().descriptor)
            element("date", String.serializer().descriptor)
        }
    }

    override fun serialize(encoder: Encoder, value: RewardProgress) {
        val serialDescriptor = descriptor
        val beginStructure = encoder.beginStructure(serialDescriptor)
        beginStructure.encodeIntElement(serialDescriptor, 0, value.progress)
        beginStructure.encodeStringElement(serialDescriptor, 1, value.date)
        beginStructure.endStructure(serialDescriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        arrayOf()
}
