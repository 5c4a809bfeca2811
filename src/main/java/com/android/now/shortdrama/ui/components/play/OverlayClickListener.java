/*
 * Routes a click on a view to one of two static handlers in CustomOverlayView, chosen by the mode
 * given at construction.
 */
package com.android.now.shortdrama.ui.components.play;

import android.view.View;

public final class OverlayClickListener implements View.OnClickListener {

    public final int mode;

    public OverlayClickListener(int mode) {
        this.mode = mode;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 reaches handleOverlayClick, and any other value goes to handlePanelClick.
        switch (this.mode) {
            case 0:
                CustomOverlayView.handleOverlayClick(view);
                break;
            default:
                CustomOverlayView.handlePanelClick(view);
                break;
        }
    }
}
