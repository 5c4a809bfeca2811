/*
 * Reads and writes CheckInData as a two-element structure, with checkInNumber at index 0 and
 * checkInTimeStamp at index 1. serialize writes both elements in index order. deserialize asks the
 * decoder for element indices until it gets -1, stores each value and sets a bit for it. It then
 * hands that bitmask to the CheckInData constructor together with the values.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reward

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException

/**
 * 签到数据 序列化器
 * @property checkInNumber 签到次数
 * @property checkInTimeStamp 签到时间戳
 */
object CheckInDataSerializer : GeneratedSerializer<CheckInData> {
    /**
     * The element indices used in serialize and deserialize come from the order of these
     * addElement calls. Reordering them changes which field each index means.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.android.now.tellato.data.model.CheckInData", this, 2).apply {
            addElement("checkInNumber", false)
            addElement("checkInTimeStamp", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // This array must list serializers in the same order as the descriptor's elements, with
        // Int for index 0 and Long for index 1.
        return arrayOf<KSerializer<*>>(IntSerializer, LongSerializer)
    }

    override fun serialize(encoder: Encoder, value: CheckInData) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeIntElement(descriptor, 0, value.checkInNumber)
        composite.encodeLongElement(descriptor, 1, value.checkInTimeStamp)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): CheckInData {
        val composite = decoder.beginStructure(descriptor)
        // These defaults remain when a field is absent. If only index 1 arrives, checkInNumber
        // stays 0 and the mask is 2.
        var checkInNumber = 0
        var checkInTimeStamp = 0L
        // 已读取字段的位掩码
        var seenFields = 0

        loop@ while (true) {
            // Elements may arrive in any order and may be missing, so the values are collected by
            // index rather than read in sequence.
            when (val index = composite.decodeElementIndex(descriptor)) {
                // -1 表示已读完全部元素
                -1 -> break@loop

                0 -> {
                    checkInNumber = composite.decodeIntElement(descriptor, index)
                    seenFields = seenFields or 1
                }
                1 -> {
                    checkInTimeStamp = composite.decodeLongElement(descriptor, index)
                    seenFields = seenFields or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor)
        // Bit 1 marks checkInNumber and bit 2 marks checkInTimeStamp. Input with both fields gives
        // a mask of 3, and an empty object gives 0.
        return CheckInData(seenFields, checkInNumber, checkInTimeStamp)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
