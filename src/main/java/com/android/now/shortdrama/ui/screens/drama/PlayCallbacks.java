/*
 * Reward-ad callbacks tied to one ShortPlay and episode index on ByteDramaPlayActivity. onStart
 * shows the activity's loading dialog and onStop dismisses and clears it. onPageChanged logs under
 * the s_Reward scene, locks the view model, calls e(true) on the pager state, then launches
 * EpisodeReloadCoroutine on the IO dispatcher. onProgressChanged plays a given episode and shows a
 * toast with the count.
 */
package com.android.now.shortdrama.ui.screens.drama;

import android.widget.Toast;

import com.android.now.shortdrama.R;
import com.android.now.shortdrama.presentation.viewmodel.UnlockCallback;
import com.bytedance.sdk.shortplay.api.ShortPlay;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import dialog.ProgressDialog;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import logging.AnalyticsHub;

public final class PlayCallbacks implements UnlockCallback {
    public final ByteDramaPlayActivity activity;
    public final int episodeIndex;
    public final ShortPlay shortPlay;

    public PlayCallbacks(ByteDramaPlayActivity playActivity, ShortPlay shortPlay, int index) {
        this.activity = playActivity;
        this.shortPlay = shortPlay;
        this.episodeIndex = index;
    }

    @Override
    public final void onStop() {
        ByteDramaPlayHost baseActivity = this.activity;
        ProgressDialog loadingDialog = baseActivity.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Clearing the field after dismissing means a repeated onStop finds null and does nothing.
        baseActivity.loadingDialog = null;
    }

    @Override
    public final void onPageChanged(int onPageChanged) {
        ByteDramaPlayActivity playActivity = this.activity;
        // Only the value 17409 shows the finished-all toast and logs an event; any other value
        // logs a click instead, and both branches set the s_Reward scene first.
        if (onPageChanged == 17409) {
            Toast.makeText(playActivity, playActivity.getString(R.string.you_have_finished_all_dramas_now), 0).show();
            AnalyticsHub logger = AnalyticsHub.INSTANCE;
            logger.setScene("s_Reward");
            logger.logEvent(new PlayLogMessage(22));
        } else {
            AnalyticsHub logger = AnalyticsHub.INSTANCE;
            logger.setScene("s_Reward");
            logger.logClick(new PlayLogMessage(23));
        }
        int stable = ByteDramaPlayActivity.$stable;
        // The lock, pager call and reload below run for every value, including 17409.
        playActivity.getViewModel().setUnlocking(true);
        androidx.compose.foundation.pager.z_2 pagerState = playActivity.pagerState;
        if (pagerState != null) {
            pagerState.e(true);
        }
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(playActivity);
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        // The coroutine gets the shortPlay and episodeIndex captured at construction, not the
        // value passed to onPageChanged.
        kotlinx.coroutines.h0_2.o(lifecycleScope, ioDispatcher, null, new EpisodeReloadCoroutine(playActivity, this.shortPlay, this.episodeIndex), 2);
    }

    @Override
    public final void onProgressChanged(int count, int episode) {
        int stable = ByteDramaPlayHost.$stable;
        ByteDramaPlayActivity playActivity = this.activity;
        // episode picks what to play and count only fills the toast text, e.g.
        // onProgressChanged(5, 2) plays episode 2 and reports 5; false is passed as playEpisode's
        // second argument.
        playActivity.playEpisode(episode, false);
        Toast.makeText(playActivity, playActivity.getString(R.string.end_of_drama_current, Integer.valueOf(count)), 0).show();
    }

    @Override
    public final void onStart() {
        this.activity.showLoadingDialog();
    }
}
