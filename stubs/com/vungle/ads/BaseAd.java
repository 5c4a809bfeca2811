/* Stand-in for com.vungle.ads.BaseAd (Vungle/Liftoff ads SDK, not served here): an ad object the listeners receive. */
package com.vungle.ads;

public class BaseAd {
}
