/*
 * Wraps a string key as a WindowType whose equality and hash depend only on that key.
 */
package app.keys

class WindowTypeKey(
    /**
     * 类型的标识 key。
     */
    val key: String
) : WindowType {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WindowTypeKey) return false
        return key == other.key
    }

    override fun hashCode(): Int = key.hashCode()

    override fun toString(): String = "PredefinedType(key=$key)"
}
