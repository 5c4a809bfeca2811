/* Stand-in for three internals of the TTVideoEngine SDK (no registry serves it) that only unreached
 * kinds (0, 1, 2) of com/ss/ttvideoengine/preRender/DispatchTask run; they do nothing. */
package com.ss.ttvideoengine.preRender

class TimerDefault {
    companion object { fun runScheduled(timer: TimerDefault) {} }
}
