/* Vungle SDK internal stand-in; see com/vungle/ads/DispatchTaskKinds.kt. */
package com.vungle.ads.internal

object n_2 { fun a(lazy: Lazy<*>) {} }
