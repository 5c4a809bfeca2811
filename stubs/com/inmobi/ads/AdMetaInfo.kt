/* Stand-in for com.inmobi.ads.AdMetaInfo (InMobi ads SDK, not served here): the facts of a loaded ad that the SDK hands to its listeners. */
package com.inmobi.ads

class AdMetaInfo
