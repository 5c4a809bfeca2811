/* Stand-in for material's SideSheetBehavior.StateSettlingTracker, whose outer behavior Kotlin can't
 * name: what the unreached kind 12 of com/ss/ttvideoengine/preRender/DispatchTask reads. It holds
 * its values. */
package ef

class StateSettler(@JvmField val behavior: Any?) {
    @JvmField var posted = false
    @JvmField var targetState = 0
    fun continueSettling(state: Int) {}
}
