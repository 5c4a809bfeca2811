/* Stand-in for the Tencent LiteAV player SDK (com.tencent.rtmp), which no registry serves. */
package com.tencent.rtmp;

/** Player settings; the stand-in keeps them for the player to read. */
public class TXVodPlayConfig {
    private int connectRetryCount = 3;
    private int timeout = 10;
    private int firstStartPlayBeforeTime;

    public void setConnectRetryCount(int count) { connectRetryCount = count; }

    public int getConnectRetryCount() { return connectRetryCount; }

    public void setTimeout(int seconds) { timeout = seconds; }

    public int getTimeout() { return timeout; }

    public void setFirstStartPlayBeforeTime(int time) { firstStartPlayBeforeTime = time; }

    public int getFirstStartPlayBeforeTime() { return firstStartPlayBeforeTime; }
}
