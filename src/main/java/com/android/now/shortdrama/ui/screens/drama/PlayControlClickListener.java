/*
 * Click handler for TXPlayFragment whose action depends on type. Type 0 toggles playback, while
 * type 1 and the default each log a for-you click with a different parameter code and then request
 * playback.
 */
package com.android.now.shortdrama.ui.screens.drama;

import android.view.View;

import com.tencent.rtmp.TXVodPlayer;

import event.EventLog;
import event.EventLogger;
import player.PlayerHolder;

public final class PlayControlClickListener implements View.OnClickListener {
    public final TXPlayFragment fragment;
    public final int type;

    public PlayControlClickListener(TXPlayFragment playFragment, int type) {
        this.type = type;
        this.fragment = playFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                TXPlayFragment playFragment = this.fragment;
                PlayerHolder playerHolder = playFragment.getPlayerHolder();
                boolean playing = false;
                // The player counts as playing only when the holder is prepared, the player exists
                // and it reports isPlaying; any missing piece counts as paused, so the click then
                // starts playback.
                boolean isPlaying = playerHolder.prepared;
                if (isPlaying) {
                    TXVodPlayer player = playerHolder.getPlayer();
                    if (player != null) {
                        isPlaying = player.isPlaying();
                    } else {
                        isPlaying = false;
                    }
                } else {
                    isPlaying = false;
                }
                if (isPlaying) {
                    playing = true;
                }
                // Example: a prepared holder with a playing player gives setPlaying(false), while
                // an unprepared holder always gives setPlaying(true).
                if (playing) {
                    playFragment.setPlaying(false);
                    return;
                } else {
                    playFragment.setPlaying(true);
                    return;
                }
            case 1:
                EventLogger logger = EventLog.LOGGER;
                logger.setScene("s_forYou");
                // Codes 20 here and 23 below select different event parameters, and both paths
                // call setPlaying(true) even when playback is already running.
                logger.logClick(new ForYouParamsLambda(20));
                this.fragment.setPlaying(true);
                return;
            default:
                EventLogger logger2 = EventLog.LOGGER;
                logger2.setScene("s_forYou");
                logger2.logClick(new ForYouParamsLambda(23));
                this.fragment.setPlaying(true);
                return;
        }
    }
}
