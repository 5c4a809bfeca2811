/*
 * Click handler for PlayFragment whose action depends on type. Type 0 toggles playback, while
 * type 1 and the default each log a for-you click with a different parameter code and then request
 * playback.
 */
package com.android.now.shortdrama.ui.screens.drama;

import android.view.View;

import com.tencent.rtmp.TXVodPlayer;

import app.context.ContextManager;
import com.android.now.tellato.ui.screens.drama.PlayerMessages;
import logging.AnalyticsHub;

public final class PlayControlClickListener implements View.OnClickListener {
    public final PlayFragment fragment;
    public final int type;

    public PlayControlClickListener(PlayFragment playFragment, int type) {
        this.type = type;
        this.fragment = playFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                PlayFragment playFragment = this.fragment;
                ContextManager playerHolder = playFragment.getPlayerHolder();
                boolean playing = false;
                // The player counts as playing only when the holder is playing, the player exists
                // and it reports isPlaying; any missing piece counts as paused, so the click then
                // starts playback.
                boolean isPlaying = playerHolder != null && playerHolder.getPlaying();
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
                // Example: a playing holder with a playing player gives updatePlayback(false), while
                // a holder that is not playing always gives updatePlayback(true).
                if (playing) {
                    playFragment.updatePlayback(false);
                    return;
                } else {
                    playFragment.updatePlayback(true);
                    return;
                }
            case 1:
                AnalyticsHub logger = AnalyticsHub.INSTANCE;
                logger.setScene("s_forYou");
                // Codes 20 here and 23 below select different click texts, and both paths
                // call updatePlayback(true) even when playback is already running.
                logger.logClick(new PlayerMessages(20));
                this.fragment.updatePlayback(true);
                return;
            default:
                AnalyticsHub logger2 = AnalyticsHub.INSTANCE;
                logger2.setScene("s_forYou");
                logger2.logClick(new PlayerMessages(23));
                this.fragment.updatePlayback(true);
                return;
        }
    }
}
