/* Stand-in for the TTSDK's VOD AppLog wrapper (the video engine's; in no file of the app,
 * and the TTVideoEngine stand-in keeps no AppLog instance): BaseAppLogWrapper's observer tells it
 * each device id, which changes nothing here. */
package com.prirovio.common.applog;

public final class VodAppLog {
    private static final VodAppLog INSTANCE = new VodAppLog();

    public static VodAppLog getInstance() {
        return INSTANCE;
    }

    public void updateDeviceID(String appId, String deviceId) {
    }
}
