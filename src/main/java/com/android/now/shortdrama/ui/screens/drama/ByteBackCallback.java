/*
 * Handles back presses for ByteDramaPlayActivity by pausing the ByteDance player, telling the view
 * model about the exit, then continuing in BackPressCoroutine.
 */
package com.android.now.shortdrama.ui.screens.drama;

import com.bytedance.sdk.shortplay.api.ShortPlayFragment;

public final class ByteBackCallback extends androidx.activity.d0_2 {
    public final ByteDramaPlayActivity activity;

    public ByteBackCallback(ByteDramaPlayActivity byteDramaPlayActivity) {
        super(true);
        this.activity = byteDramaPlayActivity;
    }

    @Override
    public final void b() {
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
        // activity and this callback and is launched in the scope x0_2.f returns for the activity.
        kotlinx.coroutines.h0_2.o(androidx.lifecycle.x0_2.f(byteDramaPlayActivity), null, null, new BackPressCoroutine(byteDramaPlayActivity, this, null), 3);
    }
}
