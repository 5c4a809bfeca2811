/*
 * Holds creation extras in an insertion-ordered map keyed by Key, and equality, hashing and the
 * string form all come from that map alone.
 */
package lifecycle.extras

public abstract class CreationExtras internal constructor() {
    public val extras: LinkedHashMap<Key<*>, Any?> = LinkedHashMap()

    final override fun equals(other: Any?): Boolean {
        return other is CreationExtras && extras == other.extras
    }

    final override fun hashCode(): Int = extras.hashCode()

    final override fun toString(): String = "CreationExtras(extras=$extras)"
}
