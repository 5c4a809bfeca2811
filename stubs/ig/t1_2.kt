/* Stand-in for an obfuscated holder of the APM insight SDK (no registry serves it): whether the
 * main looper's printer was set up, and that printer (app/core2/TaggedHolder, kind 0). */
package ig

object t1_2 {
    @JvmField var c = false
    @JvmField var b = app.core2.LooperPrinter()
}
