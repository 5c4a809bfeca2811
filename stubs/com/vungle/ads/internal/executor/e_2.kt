/* Vungle SDK internal stand-in; see com/vungle/ads/DispatchTaskKinds.kt. */
package com.vungle.ads.internal.executor

class e_2
