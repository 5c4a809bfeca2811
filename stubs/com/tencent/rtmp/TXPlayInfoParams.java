/* Stand-in for the Tencent LiteAV player SDK (com.tencent.rtmp), which no registry serves. */
package com.tencent.rtmp;

/** A VOD source named by application id, file id and the player signature that authorises it. */
public class TXPlayInfoParams {
    private final int appId;
    private final String fileId;
    private final String pSign;

    public TXPlayInfoParams(int appId, String fileId, String pSign) {
        this.appId = appId;
        this.fileId = fileId;
        this.pSign = pSign;
    }

    public int getAppId() { return appId; }

    public String getFileId() { return fileId; }

    public String getPSign() { return pSign; }

    @Override
    public String toString() {
        return "TXPlayInfoParams(appId=" + appId + ", fileId=" + fileId + ")";
    }
}
