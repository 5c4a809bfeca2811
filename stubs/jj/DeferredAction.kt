/* Stand-in for an obfuscated class of an outside library (package jj; no registry serves it under
 * this name) that only the unreached kind 18 of com/ss/ttvideoengine/preRender/DispatchTask runs. */
package jj

class DeferredAction {
    companion object { fun execute(action: DeferredAction) {} }
}
