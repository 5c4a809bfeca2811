/* Stand-in for an obfuscated count-down of an outside library (package d4; no registry serves it
 * under this name): only the unreached kind 8 of com/ss/ttvideoengine/preRender/DispatchTask counts
 * it down. It holds its values. */
package d4

class PendingCounter {
    @JvmField val lock = Any()
    @JvmField var cancelled = false
    @JvmField var remaining = 0
    @JvmField var failure: Exception? = null
    fun complete() {}
}
