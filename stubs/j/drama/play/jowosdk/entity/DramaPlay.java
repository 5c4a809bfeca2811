/* Stand-in for the JOWO content SDK (j.drama.play.jowosdk), which no registry serves. */
package j.drama.play.jowosdk.entity;

import j.drama.play.jowosdk.entity.response.DramaInfo;

/** One episode of a drama with what the player needs: fileId, playerSign and their expiry. */
public class DramaPlay extends DramaInfo {
    private String fileId;
    private String playerSign;
    private long expireTime;
    private long saveTime;

    public String getFileId() { return fileId; }
    public void setFileId(String fileId) { this.fileId = fileId; }
    public String getPlayerSign() { return playerSign; }
    public void setPlayerSign(String playerSign) { this.playerSign = playerSign; }
    /** Seconds since the epoch after which fileId and playerSign must be fetched again. */
    public long getExpireTime() { return expireTime; }
    public void setExpireTime(long expireTime) { this.expireTime = expireTime; }
    public long getSaveTime() { return saveTime; }
    public void setSaveTime(long saveTime) { this.saveTime = saveTime; }
}
