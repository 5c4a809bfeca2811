/*
 * Holds a width and a height Dimension compared by value, and offers ORIGINAL, which uses
 * OriginalDimension on both axes.
 */
package sizing

data class Size(val width: Dimension, val height: Dimension) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Size) return false

        if (width != other.width) return false
        if (height != other.height) return false

        return true
    }

    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + height.hashCode()
        return result
    }

    override fun toString(): String {
        return "Size(width=$width, height=$height)"
    }

    companion object {

        /**
         * Created once and shared, so callers may compare against it with equals.
         */
        @JvmField val ORIGINAL = Size(OriginalDimension, OriginalDimension)
    }
}
