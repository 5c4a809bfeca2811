/* Stand-in for an obfuscated entry of the APM insight SDK (no registry serves it): the block
 * monitor's start with its current settings (app/core2/TaggedHolder, kind 0). The SDK is off here, so
 * there are no settings and the start does nothing. */
package p3

object b_2 {
    @JvmStatic
    fun e(): Any? = null

    @JvmStatic
    fun d(settings: Any?) {}
}
