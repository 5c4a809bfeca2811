/* Stand-in for a TTVideoEngine internal; see com/ss/ttvideoengine/preRender/TimerDefault.kt. */
package com.ss.ttvideoengine.utils

class DisplayMode {
    companion object { fun applyPending(mode: DisplayMode) {} }
}
