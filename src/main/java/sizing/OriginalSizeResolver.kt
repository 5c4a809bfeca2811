/*
 * A SizeResolver that always returns Size.ORIGINAL; all instances are equal and share one hash,
 * since they hold no state.
 */
package sizing

class OriginalSizeResolver : SizeResolver {
    override suspend fun getSize() = Size.ORIGINAL

    override fun equals(other: Any?): Boolean {
        return this === other || other is OriginalSizeResolver
    }

    override fun hashCode(): Int {
        return Size.ORIGINAL.hashCode()
    }

    override fun toString() = "RealSizeResolver(size=${Size.ORIGINAL})"
}
