/*
 * Encodes and decodes CheckInRatingDialogState as a structure of two required Int fields,
 * triggerCount at index 0 and lastTriggerDay at index 1. deserialize takes elements in whatever
 * order the decoder reports them and marks each one seen in a bitmask, which is passed to the
 * constructor with the values; serialize always writes both in index order.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.android.now.tellato.data.local.preferences

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object CheckInRatingDialogStateSerializer : GeneratedSerializer<CheckInRatingDialogState> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.android.now.tellato.data.local.preferences.CheckInRatingDialogState", this, 2).apply {
        addElement("triggerCount", false)
        addElement("lastTriggerDay", false)
    }

    /**
     * Order must match the descriptor's element indices, one Int serializer per field.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer(), Int.serializer())

    override fun deserialize(decoder: Decoder): CheckInRatingDialogState {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        var shouldContinue = true
        // Bit 0x1 means triggerCount was read and 0x2 means lastTriggerDay was read; both give
        // 0x3.
        var bitmask = 0
        var triggerCount = 0
        var lastTriggerDay = 0
        while (shouldContinue) {
            // Example: {"lastTriggerDay":5,"triggerCount":2} yields index 1, then 0, then
            // DECODE_DONE, giving bitmask 0x3; without triggerCount the mask is 0x2 and
            // triggerCount stays 0. Any other index throws UnknownFieldException.
            when (val index = composite.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> shouldContinue = false

                0 -> {
                    triggerCount = composite.decodeIntElement(desc, 0)
                    bitmask = bitmask or 0x1
                }

                1 -> {
                    lastTriggerDay = composite.decodeIntElement(desc, 1)
                    bitmask = bitmask or 0x2
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure only after the loop has seen DECODE_DONE.
        composite.endStructure(desc)
        return CheckInRatingDialogState(bitmask, triggerCount, lastTriggerDay)
    }

    override fun serialize(encoder: Encoder, value: CheckInRatingDialogState) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        composite.encodeIntElement(desc, 0, value.triggerCount)
        composite.encodeIntElement(desc, 1, value.lastTriggerDay)
        composite.endStructure(desc)
    }

    /**
     * Empty because the type has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
