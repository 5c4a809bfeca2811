/*
 * Reads and writes ConsumptionData as a two-element structure, with consumName at index 0 and
 * consumCoins at index 1. serialize writes both elements in index order. deserialize asks for
 * element indices until it gets -1, records each value and sets a presence bit for it. It then
 * passes the bitmask with the values to the ConsumptionData constructor.
 */
package app.reward

import descriptors.SerialDescriptor
import encoding.Decoder
import encoding.Encoder
import pluginsupport.GeneratedSerializer
import pluginsupport.IntSerializer
import pluginsupport.PluginGeneratedSerialDescriptor
import pluginsupport.PluginHelpers
import pluginsupport.StringSerializer
import serialization.KSerializer
import serialization.UnknownFieldException

/**
 * 消费数据
 * @property consumName 消费名称
 * @property consumCoins 消费金豆数
 */
object ConsumptionDataSerializer : GeneratedSerializer<ConsumptionData> {
    /**
     * The order of these addElement calls fixes indices 0 and 1, which serialize and deserialize
     * use directly.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.android.now.tellato.data.model.ConsumptionData", this, 2).apply {
            addElement("consumName", false)
            addElement("consumCoins", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The serializers must follow the descriptor's element order, with String first and Int
        // second.
        return arrayOf<KSerializer<*>>(StringSerializer, IntSerializer)
    }

    override fun serialize(encoder: Encoder, value: ConsumptionData) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.consumName)
        composite.encodeIntElement(descriptor, 1, value.consumCoins)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ConsumptionData {
        val composite = decoder.beginStructure(descriptor)
        // consumName stays null and consumCoins stays 0 when the input leaves those fields out.
        var consumName: String? = null
        var consumCoins = 0
        // 已读取字段的位掩码
        var seenFields = 0

        loop@ while (true) {
            // Fields are matched by the index the decoder reports, so input order does not matter.
            // Indices other than 0 and 1 throw UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                // -1 表示已读完全部元素
                -1 -> break@loop

                0 -> {
                    consumName = composite.decodeStringElement(descriptor, index)
                    seenFields = seenFields or 1
                }
                1 -> {
                    consumCoins = composite.decodeIntElement(descriptor, index)
                    seenFields = seenFields or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor)
        // Bit 1 marks the name and bit 2 marks the coins. Input holding only consumCoins gives
        // mask 2 and a null name.
        return ConsumptionData(seenFields, consumName, consumCoins)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return PluginHelpers.EMPTY_SERIALIZER_ARRAY
    }
}
