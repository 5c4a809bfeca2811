/*
 * Handles back presses for ByteDramaPlayActivity by pausing the ByteDance player, telling the view
 * model about the exit, then continuing in BackPressCoroutine.
 */
package com.android.now.shortdrama.ui.screens.drama;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.sdk.shortplay.api.ShortPlayFragment;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ByteBackCallback extends OnBackPressedCallback {
    public final ByteDramaPlayActivity activity;

    public ByteBackCallback(ByteDramaPlayActivity byteDramaPlayActivity) {
        super(true);
        this.activity = byteDramaPlayActivity;
    }

    @Override
    public final void handleOnBackPressed() {
        ShortPlayFragment shortPlayFragment;
        ByteDramaPlayActivity byteDramaPlayActivity = this.activity;

        // Pause the ByteDance player
        shortPlayFragment = byteDramaPlayActivity.shortPlayFragment;
        // The fragment can be null, and pausing is then skipped while the exit steps still run.
        if (shortPlayFragment != null) {
            shortPlayFragment.pausePlay();
        }

        byteDramaPlayActivity.getViewModel().onExit();

        // The rest of the back handling runs in BackPressCoroutine, which receives both the
        // activity and this callback and is launched in the activity's lifecycle scope.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(byteDramaPlayActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BackPressCoroutine(byteDramaPlayActivity, this));
    }
}
