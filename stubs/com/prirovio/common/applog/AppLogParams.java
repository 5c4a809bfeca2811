/* Stand-in for the TTSDK's AppLog parameters (in no file of the app): the report address
 * of a region, which for the AppLog stand-in is the region alone (it uploads nothing). */
package com.prirovio.common.applog;

import com.bytedance.applog.UriConfig;

public final class AppLogParams {
    public static UriConfig getUriConfig(String region) {
        return new UriConfig(region);
    }
}
