/* Vungle SDK internal stand-in; see com/vungle/ads/DispatchTaskKinds.kt. */
package com.vungle.ads.internal.util

class a_2 { companion object { fun a(target: a_2) {} } }
