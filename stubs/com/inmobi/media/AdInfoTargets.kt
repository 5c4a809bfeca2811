/*
 * Stand-in for three obfuscated classes of the InMobi ads SDK (package com.inmobi.media, not
 * served here) that get an AdMetaInfo handed on later through app/tasks' runnables (I1, K5 and
 * Q7AdInfoRunnable); no app code builds them. Each keeps the info last handed to it by either of
 * its two steps, and does nothing else.
 */
package com.inmobi.media

import com.inmobi.ads.AdMetaInfo

class i1_2 {
    var info: AdMetaInfo? = null

    companion object {
        @JvmStatic fun a(target: i1_2, info: AdMetaInfo) { target.info = info }
        @JvmStatic fun b(target: i1_2, info: AdMetaInfo) { target.info = info }
    }
}

class k5_2 {
    var info: AdMetaInfo? = null

    companion object {
        @JvmStatic fun A(target: k5_2, info: AdMetaInfo) { target.info = info }
        @JvmStatic fun y(target: k5_2, info: AdMetaInfo) { target.info = info }
    }
}

class Q7 {
    var info: AdMetaInfo? = null

    companion object {
        @JvmStatic fun z(target: Q7, info: AdMetaInfo) { target.info = info }
        @JvmStatic fun A(target: Q7, info: AdMetaInfo) { target.info = info }
    }
}
