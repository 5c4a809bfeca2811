/* Stand-in for the Tencent LiteAV player SDK (com.tencent.rtmp), which no registry serves.
 * Its licence part has no licence server behind it: every licence load fails, and the listener is
 * told so. */
package com.tencent.rtmp;

import android.content.Context;

public final class TXLiveBase {
    /** The result code of a licence that could not be verified. */
    public static final int LICENCE_ERR_VERIFY_FAILED = -1;
    private static final TXLiveBase INSTANCE = new TXLiveBase();
    private static TXLiveBaseListener listener;

    private TXLiveBase() {
    }

    public static TXLiveBase getInstance() {
        return INSTANCE;
    }

    public static void setListener(TXLiveBaseListener l) {
        listener = l;
    }

    public void setLicence(Context context, String url, String key) {
        TXLiveBaseListener l = listener;
        if (l != null) l.onLicenceLoaded(LICENCE_ERR_VERIFY_FAILED, "no licence");
    }

    public String getLicenceInfo(Context context) {
        return "";
    }
}
