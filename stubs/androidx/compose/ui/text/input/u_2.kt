/* Stand-in for an obfuscated class of the APM insight SDK that the shrinker placed in this package
 * (no registry serves it): the block monitor's stack sampler, which holds its kind, its sample list
 * and its interval (app/core2/TaggedHolder, kind 0). */
package androidx.compose.ui.text.input

class u_2(@JvmField val kind: Int, marker: Byte) {
    @JvmField var e: ArrayList<Any?>? = null
    @JvmField var b = 0
}
