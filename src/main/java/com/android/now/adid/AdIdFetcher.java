/*
 * Contract for a source that hands back an AdIdInfo each time fetch is called.
 */
package com.android.now.adid;

import adinfo.AdIdInfo;

public interface AdIdFetcher {
    AdIdInfo fetch();
}
