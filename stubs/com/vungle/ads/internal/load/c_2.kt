/* Vungle SDK internal stand-in; see com/vungle/ads/DispatchTaskKinds.kt. */
package com.vungle.ads.internal.load

class c_2 { companion object { fun a(target: c_2) {} } }
