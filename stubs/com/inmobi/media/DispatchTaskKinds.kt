/* Stand-ins for obfuscated internals of the InMobi SDK (no registry serves it under these names)
 * that only unreached kinds (19 to 29) of com/ss/ttvideoengine/preRender/DispatchTask run; they do
 * nothing. com/inmobi/ads/InMobiAudio.kt is the last of them. */
package com.inmobi.media

import android.webkit.WebView

class A2 { companion object { fun a(target: A2) {} } }
class C1 { companion object { fun a(target: C1) {} } }
class G0 { companion object { fun a(target: G0) {} } }
class N { companion object { fun a(target: N) {} } }
class Q3 { companion object { fun a(target: Q3) {} } }
object S1 { fun a(view: WebView) {} }
class S9 { companion object { fun a(target: S9) {} } }
class W9 { companion object { fun a(target: W9) {} } }
class k_2
object X0 {
    fun b(url: String) {}
    fun b(target: k_2) {}
}
