/*
 * A value pairing a linearity code with a subpixel flag. Equality and hashing use both fields, and
 * the companion object predefines two shared instances.
 */
package ui.text.style

class TextMotion(
    val linearity: Int,
    val subpixel: Boolean,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return (other is TextMotion &&
                this.linearity == other.linearity &&
                this.subpixel == other.subpixel)
    }

    override fun hashCode(): Int {
        var result = linearity.hashCode()
        result = 31 * result + subpixel.hashCode()
        return result
    }

    override fun toString(): String {
        // when matches by equals, so any instance equal to TextMotion(2, false) prints as Static
        // and any equal to (1, true) prints as Animated. Every other combination prints as
        // Invalid.
        return when (this) {
            Static -> {
                "TextMotion.Static"
            }

            Animated -> {
                "TextMotion.Animated"
            }

            else -> {
                "Invalid"
            }
        }
    }

    companion object {
        @JvmField
        val Static = TextMotion(2, false)

        @JvmField
        val Animated = TextMotion(1, true)
    }
}
