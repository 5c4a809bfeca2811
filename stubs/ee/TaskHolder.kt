/* Stand-ins for obfuscated classes of an outside library (packages ee, de; no registry serves them
 * under these names): the holder that the unreached kind 10 of
 * com/ss/ttvideoengine/preRender/DispatchTask hands to its dispatcher. They hold their values. */
package ee

class TaskHolder(@JvmField val dispatcher: Any?)

interface TaskDispatcher {
    fun dispatch(task: Runnable)
}
