/* Stand-in for the Tencent LiteAV player SDK (com.tencent.rtmp), which no registry serves. */
package com.tencent.rtmp;

/** Told the outcome of loading the SDK licence. */
public abstract class TXLiveBaseListener {
    public void onLicenceLoaded(int result, String reason) {
    }
}
