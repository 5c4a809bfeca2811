/* Stand-in for a TTVideoEngine internal; see com/ss/ttvideoengine/preRender/TimerDefault.kt. */
package com.ss.ttvideoengine.strategy.utils

class BufferCheckUtil {
    companion object { fun runCheck(util: BufferCheckUtil) {} }
}
