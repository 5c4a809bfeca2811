/*
 * Runs cleanup when a dialog closes, with kind choosing what $this_apply is and what gets reset.
 * Kind 0 works on a ByteDramaPlayHost, logs under page s_dramaPlay and clears isDialogShowing.
 * Kinds 1 and 2 cast to the two play activities, log under s_Recommend and reset exitSheetShowing.
 * Every host branch ends by calling e(false) on the pager state when one exists, and any other
 * kind hands the dialog to f_2.b.
 */
package com.android.now.shortdrama.ui.screens.drama;

import android.content.DialogInterface;

import androidx.compose.foundation.pager.z_2;

import com.android.now.shortdrama.ui.components.play.OverlayLogMessages;

import logging.AnalyticsHub;

public final class DramaDialogDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    /**
     * Typed Object because its class depends on kind; an object of the wrong type for the kind
     * throws ClassCastException only when the dialog is dismissed.
     */
    public final Object $this_apply;

    public DramaDialogDismissListener(Object $this_apply, int kind) {
        this.kind = kind;
        this.$this_apply = $this_apply;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (this.kind) {
            case 0:
                {
                    ByteDramaPlayHost host = (ByteDramaPlayHost) this.$this_apply;
                    AnalyticsHub logger = AnalyticsHub.INSTANCE;
                    logger.setPageName("s_dramaPlay");
                    logger.log(new OverlayLogMessages(22));
                    host.isDialogShowing = false;
                    z_2 pagerState = host.pagerState;
                    // pagerState can be null on the host, and in that case the call is skipped
                    // instead of throwing.
                    if (pagerState != null) {
                        pagerState.e(false);
                    }
                    return;
                }
            case 1:
                {
                    ByteDramaPlayHost host3 = (ByteDramaPlayActivity) this.$this_apply;
                    host3.exitSheetShowing = false;
                    AnalyticsHub logger = AnalyticsHub.INSTANCE;
                    logger.setPageName("s_Recommend");
                    logger.log(new PlayLogMessage(26));
                    z_2 plugState = host3.pagerState;
                    if (plugState != null) {
                        plugState.e(false);
                    }
                    return;
                }
            case 2:
                {
                    // Same steps as kind 1, except that exitSheetShowing is reset after logging instead
                    // of before.
                    ByteDramaPlayHost host = (TXDramaPlayActivity) this.$this_apply;
                    AnalyticsHub logger = AnalyticsHub.INSTANCE;
                    logger.setPageName("s_Recommend");
                    logger.log(new PlayLogMessage(26));
                    host.exitSheetShowing = false;
                    z_2 ppState = host.pagerState;
                    if (ppState != null) {
                        ppState.e(false);
                    }
                    return;
                }
            default:
                // The dismissed dialog is forwarded along with the cast target, which must be an
                // f_2 for this branch.
                com.vungle.ads.internal.presenter.f_2.b((com.vungle.ads.internal.presenter.f_2) this.$this_apply, dialog);
                return;
        }
    }
}
