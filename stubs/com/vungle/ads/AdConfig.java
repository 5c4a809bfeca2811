/* Stand-in for com.vungle.ads.AdConfig (Vungle/Liftoff ads SDK, not served here): the options of one ad request. */
package com.vungle.ads;

public class AdConfig {
}
