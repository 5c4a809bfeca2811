/*
 * Turns a ColorSchemeEntity into five structured elements and back through kotlinx.serialization's
 * composite encoder and decoder. serialize writes every element in index order 0 to 4, while
 * deserialize takes them in whatever order the format yields and records which ones arrived. Only
 * the shared instance exists, since the constructor is private.
 */
package com.android.now.uicomponent.theme

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/** The stored form of a [ColorSchemeEntity]: its five fields, in its constructor's order. */
class ColorSchemeEntitySerializer private constructor() : KSerializer<ColorSchemeEntity> {

    /**
     * Element indices follow this order, and serialize and deserialize must use the same numbers;
     * the Boolean dialog flag is index 3.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.android.now.uicomponent.theme.ColorSchemeEntity") {
        element<Int>("primaryColor")
        element<Int>("backgroundColor")
        element<Int>("primaryDarkColor")
        element<Boolean>("alsoApplyToDialogBackground")
        element<Int>("backgroundDarkColor")
    }

    override fun serialize(encoder: Encoder, value: ColorSchemeEntity) = encoder.encodeStructure(descriptor) {
        encodeIntElement(descriptor, 0, value.primaryColor)
        encodeIntElement(descriptor, 1, value.backgroundColor)
        encodeIntElement(descriptor, 2, value.primaryDarkColor)
        encodeBooleanElement(descriptor, 3, value.alsoApplyToDialogBackground)
        encodeIntElement(descriptor, 4, value.backgroundDarkColor)
    }

    override fun deserialize(decoder: Decoder): ColorSchemeEntity = decoder.decodeStructure(descriptor) {
        // Bit i is set once element i is read; for example, reading only primaryColor and
        // backgroundColor gives 0b11 = 3, and absent fields reach the constructor as 0 or false
        // with their bit clear.
        var seen = 0
        var primary = 0
        var background = 0
        var primaryDark = 0
        var dialog = false
        var backgroundDark = 0
        while (true) {
            val index = decodeElementIndex(descriptor)
            when (index) {
                0 -> primary = decodeIntElement(descriptor, 0)
                1 -> background = decodeIntElement(descriptor, 1)
                2 -> primaryDark = decodeIntElement(descriptor, 2)
                // Index 3 is the Boolean, yet it is passed to the constructor last, after
                // backgroundDark.
                3 -> dialog = decodeBooleanElement(descriptor, 3)
                4 -> backgroundDark = decodeIntElement(descriptor, 4)
                CompositeDecoder.DECODE_DONE -> break
                else -> error("Unexpected index $index")
            }
            // Reached only for indices 0 to 4, because DECODE_DONE breaks out first and any other
            // index throws.
            seen = seen or (1 shl index)
        }
        // The decoding constructor takes the seen fields as a mask and its colors in field order.
        ColorSchemeEntity(seen, primary, background, primaryDark, backgroundDark, dialog)
    }

    /**
     * The sole instance, exposed as a static field for Java callers.
     */
    companion object {
        @JvmField
        val instance = ColorSchemeEntitySerializer()
    }
}
