/*
 * Holds a display density and font scale and routes every Dp/Sp conversion through the supplied
 * FontScaleConverter, so fontScale is stored and compared but never used in the conversion itself.
 * toSp packs the converted number together with a unit tag into one Long. toDp unpacks such a Long
 * and rejects any unit other than Sp before converting. The equals, hashCode and toString methods
 * cover all three properties.
 */
package app.ui.unit

import com.bumptech.glide.c_2
import fontscaling.FontScaleConverter

/**
 * Implementation of [Density] that converts between Dp and Sp with the given [FontScaleConverter].
 */
class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    val converter: FontScaleConverter
) : Density {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DensityWithConverter) return false
        // compareTo is used instead of == because it treats NaN as equal to itself and tells 0.0f
        // apart from -0.0f. This matches Float.hashCode, so equal objects always have equal
        // hashes.
        if (density.compareTo(other.density) != 0) return false
        if (fontScale.compareTo(other.fontScale) != 0) return false
        if (converter != other.converter) return false
        return true
    }

    override fun hashCode(): Int {
        var result = density.hashCode()
        result = 31 * result + fontScale.hashCode()
        result = 31 * result + converter.hashCode()
        return result
    }

    // 4294967296L is the packed Sp unit type.
    override fun toSp(dp: Float): Long = c_2.E(4294967296L, converter.convertDpToSp(dp))

    /**
     * The unit tag is read out of the packed Long before conversion. Any unit other than Sp throws
     * IllegalStateException instead of returning a value.
     */
    override fun toDp(sp: Long): Float {
        if (!TextUnitType.areEqual(TextUnit.getType(sp), 4294967296L)) {
            throw IllegalStateException("Only Sp can convert to Px")
        }
        return converter.convertSpToDp(TextUnit.getValue(sp))
    }

    override fun toString(): String {
        return "DensityWithConverter(density=$density, fontScale=$fontScale, converter=$converter)"
    }
}
