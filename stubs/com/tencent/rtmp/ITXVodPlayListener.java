/* Stand-in for the Tencent LiteAV player SDK (com.tencent.rtmp), which no registry serves. */
package com.tencent.rtmp;

import android.os.Bundle;

/** Receives the player's events (TXLiveConstants.PLAY_EVT_*) and its network status. */
public interface ITXVodPlayListener {
    void onPlayEvent(TXVodPlayer player, int event, Bundle param);

    void onNetStatus(TXVodPlayer player, Bundle status);
}
