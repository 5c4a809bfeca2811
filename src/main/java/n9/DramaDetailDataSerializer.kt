/*
 * Serializes and deserializes DramaDetailData with kotlinx.serialization as a thirteen-element
 * structure. The descriptor, childSerializers and the when branches in deserialize all use the
 * same index order, so adding or moving an element means changing all three together. Decoding
 * reads element indexes until -1, stores each value in a local and sets one bit per element. It
 * then passes the bit mask and the values to DramaDetailData's constructor. Encoding hands the
 * element writes to DramaDetailData's own write method.
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package n9

import com.android.now.tellato.data.resource.control.CategoryInfo
import com.android.now.tellato.data.resource.control.DramaDetailData
import com.android.now.tellato.data.resource.control.Tag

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

object DramaDetailDataSerializer : GeneratedSerializer<DramaDetailData> {
    /**
     * Elements marked true are optional: dramaCount, highlightCover, progressState and isDubbed.
     * All the others are required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(DramaDetailData::class.java.name, this, 13).apply {
        addElement("id", false)
        addElement("title", false)
        addElement("description", false)
        addElement("language", false)
        addElement("dramaCount", true)
        addElement("cover", false)
        addElement("highlightCover", true)
        addElement("coverHor", false)
        addElement("category", false)
        addElement("tag", false)
        addElement("progressState", true)
        addElement("isDubbed", true)
        addElement("from", false)
    }

    /**
     * The category and tag serializers come from DramaDetailData's own child serializer table at
     * indexes 8 and 9. They are read through value, made nullable and cast without a check.
     */
    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Long.serializer(),
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Int.serializer(),
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        (DramaDetailData.`$childSerializers`[8].value as KSerializer<Any>).nullable,
        (DramaDetailData.`$childSerializers`[9].value as KSerializer<Any>).nullable,
        Int.serializer(),
        Boolean.serializer(),
        Int.serializer()
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): DramaDetailData {
        return decoder.beginStructure(descriptor).run {
            // Bit n matches element n. For example, with only id, cover and from present the mask
            // is 0x1 + 0x20 + 0x1000 = 0x1021.
            var bits = 0
            var dramaId = 0L
            var title: String? = null
            var description: String? = null
            var language: String? = null
            var count = 0
            var cover: String? = null
            var highlightCover: String? = null
            var coverHor: String? = null
            var category: List<CategoryInfo>? = null
            var tag: List<Tag>? = null
            var progress = 0
            var isDub = false
            var from = 0
            // The loop exits only through -1. Any index outside 0 to 12 throws
            // UnknownFieldException.
            while (true) {
                val i = decodeElementIndex(descriptor)
                when (i) {
                    -1 -> break
                    0 -> {
                        // The index is written as a literal that equals i in each branch, so
                        // reordering the descriptor means updating these literals too.
                        dramaId = decodeLongElement(descriptor, 0)
                        bits = bits or 0x1
                    }

                    1 -> {
                        title = decodeNullableSerializableElement(descriptor, 1, String.serializer(), title)
                        bits = bits or 0x2
                    }

                    2 -> {
                        description = decodeNullableSerializableElement(descriptor, 2, String.serializer(), description)
                        bits = bits or 0x4
                    }

                    3 -> {
                        language = decodeNullableSerializableElement(descriptor, 3, String.serializer(), language)
                        bits = bits or 0x8
                    }

                    4 -> {
                        count = decodeIntElement(descriptor, 4)
                        bits = bits or 0x10
                    }

                    5 -> {
                        cover = decodeNullableSerializableElement(descriptor, 5, String.serializer(), cover)
                        bits = bits or 0x20
                    }

                    6 -> {
                        highlightCover = decodeNullableSerializableElement(descriptor, 6, String.serializer(), highlightCover)
                        bits = bits or 0x40
                    }

                    7 -> {
                        coverHor = decodeNullableSerializableElement(descriptor, 7, String.serializer(), coverHor)
                        bits = bits or 0x80
                    }

                    8 -> {
                        // The list serializer is cast to the concrete element type, and the
                        // current value is passed as the previous one.
                        category = decodeNullableSerializableElement(
                            descriptor,
                            8,
                            DramaDetailData.`$childSerializers`[8].value as KSerializer<List<CategoryInfo>>,
                            category
                        )
                        bits = bits or 0x100
                    }

                    9 -> {
                        tag = decodeNullableSerializableElement(
                            descriptor,
                            9,
                            DramaDetailData.`$childSerializers`[9].value as KSerializer<List<Tag>>,
                            tag
                        )
                        bits = bits or 0x200
                    }

                    10 -> {
                        progress = decodeIntElement(descriptor, 10)
                        bits = bits or 0x400
                    }

                    11 -> {
                        // isDubbed is decoded as a real boolean here, unlike the parcel form,
                        // which stores it as an int.
                        isDub = decodeBooleanElement(descriptor, 11)
                        bits = bits or 0x800
                    }

                    12 -> {
                        from = decodeIntElement(descriptor, 12)
                        bits = bits or 0x1000
                    }

                    else -> throw UnknownFieldException(i)
                }
            }
            endStructure(descriptor)
            // The mask comes first, then the thirteen values in descriptor order, then null as the
            // last constructor argument.
            DramaDetailData(
                bits,
                dramaId,
                title,
                description,
                language,
                count,
                cover,
                highlightCover,
                coverHor,
                category,
                tag,
                progress,
                isDub,
                from,
                null,
            )
        }
    }

    /**
     * No element writing happens here; DramaDetailData's own write method decides which elements
     * to emit.
     */
    override fun serialize(encoder: Encoder, value: DramaDetailData) {
        encoder.beginStructure(descriptor).run {
            DramaDetailData.`write$Self$main_release`(value, this, descriptor)
            endStructure(descriptor)
        }
    }
}
