/*
 * Pairs a support flag with a ResourceSource.
 */
package n9

data class SupportStatue(
    val isSupported: Boolean,
    val source: ResourceSource,
)
