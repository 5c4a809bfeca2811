/*
 * Handles the calls d and l for the exit recommend dialog. d labels the incoming state number,
 * logs it together with the two mutable states, and on 4 (STATE_ENDED) logs again and sets
 * $onCloseDialog to TRUE. l labels the transition reason, logs it with the media item,
 * and on 1 (AUTO) logs, calls c on the player and then sets the same flow. Every log call is
 * preceded by setting the ExitRecommendDialog tag on the shared AnalyticsHub logger.
 */
package com.android.now.shortdrama.ui.screens.recommend;

import androidx.compose.runtime.MutableState;
import androidx.media3.exoplayer.ExoPlayer;

import com.android.now.shortdrama.presentation.viewmodel.IntCallbackAction;
import com.android.now.shortdrama.ui.components.drama.ExitDialogPositionMessage;
import com.android.now.shortdrama.ui.components.drama.PlayerStateLog;

import kotlinx.coroutines.flow.MutableStateFlow;

import tracking2.AnalyticsHub;
import tracking2.AppLogger2;

public final class ExitDialogPlayerListener implements androidx.media3.common.m0_2 {
    public final ExoPlayer $exoPlayer;
    public final MutableStateFlow $onCloseDialog;
    public final MutableState $onCloseDialog$delegate;
    public final MutableState $source$delegate;

    /**
     * Argument order differs from field order: the flow comes first, then the two mutable states,
     * then the player.
     */
    public ExitDialogPlayerListener(MutableStateFlow exitEventFlow, MutableState mutableState, MutableState mutableState2, ExoPlayer exoPlayer) {
        this.$onCloseDialog = exitEventFlow;
        this.$source$delegate = mutableState;
        this.$onCloseDialog$delegate = mutableState2;
        this.$exoPlayer = exoPlayer;
    }

    @Override
    public final void d(int state) {
        String str;
        MutableState mutableState = this.$source$delegate;
        MutableState mutableState2 = this.$onCloseDialog$delegate;
        switch (state) {
            case 1:
                str = "STATE_IDLE";
                break;
            case 2:
                str = "STATE_BUFFERING";
                break;
            case 3:
                str = "STATE_READY";
                break;
            case 4:
                str = "STATE_ENDED";
                break;
            default:
                // Numbers outside 1 to 4 get a label from a_2.k, built with the number and the
                // UNKNOWN( and ) pieces.
                str = androidx.privacysandbox.ads.adservices.java.internal.a_2.k(state, "UNKNOWN(", ")");
                break;
        }
        AppLogger2 logger = AnalyticsHub.logger;
        logger.tag("ExitRecommendDialog");
        logger.log(new PlayerStateLog(str, mutableState, mutableState2, 1));
        if (state == 4) {
            logger.tag("ExitRecommendDialog");
            logger.log(new IntCallbackAction(19));
            this.$onCloseDialog.setValue(Boolean.TRUE);
        }
    }

    @Override
    public final void l(androidx.media3.common.a0_2 mediaItem, int reason) {
        String str;
        MutableState mutableState = this.$source$delegate;
        switch (reason) {
            case 0:
                str = "REPEAT(重复)";
                break;
            case 1:
                str = "AUTO(自动切换)";
                break;
            case 2:
                str = "SEEK(手动切换)";
                break;
            case 3:
                str = "PLAYLIST_CHANGED(播放列表变化)";
                break;
            default:
                str = androidx.privacysandbox.ads.adservices.java.internal.a_2.k(reason, "UNKNOWN(", ")");
                break;
        }
        AppLogger2 logger = AnalyticsHub.logger;
        logger.tag("ExitRecommendDialog");
        logger.log(new ExitDialogPositionMessage(str, mediaItem, mutableState, 1));
        if (reason == 1) {
            logger.tag("ExitRecommendDialog");
            // c is called on the player before TRUE is sent, and both happen only for reason 1,
            // never for repeat, seek or playlist changes.
            logger.log(new IntCallbackAction(20));
            ((androidx.media3.common.g_2) this.$exoPlayer).c();
            this.$onCloseDialog.setValue(Boolean.TRUE);
        }
    }
}
