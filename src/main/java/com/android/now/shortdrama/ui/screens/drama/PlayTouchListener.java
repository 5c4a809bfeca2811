/*
 * One touch listener class serves three targets picked by type: 0 treats the target as the play
 * activity, 1 as a gesture handler, and anything else as a bridge handler it forwards to.
 */
package com.android.now.shortdrama.ui.screens.drama;

import android.view.MotionEvent;
import android.view.View;

import bridge.BridgeTouchHandler;
import gesture.PlayGestureHandler;

import com.bytedance.sdk.shortplay.api.ShortPlayFragment;

// ------------------------------------------------------------ 触摸处理器

public final class PlayTouchListener implements View.OnTouchListener {
	
	public final Object target;
	
	public final int type;
	
	public PlayTouchListener(Object paramObject, int paramInt) {
		this.type = paramInt;
		this.target = paramObject;
	}

	@Override
	public final boolean onTouch(final View v, final MotionEvent motions) {
		switch (this.type) {
			default:
				return BridgeTouchHandler.dispatchTouch((BridgeTouchHandler)this.target, v, motions);
			case 1: {
				final PlayGestureHandler handler = (PlayGestureHandler)this.target;
				// Action 1 is MotionEvent.ACTION_UP; other actions are ignored. Elapsed 450 ms
				// clears the flag before onTap runs, 200 ms leaves it as it was, and a negative
				// gap also clears it. Returning false lets the view keep handling the touch.
				if (motions.getAction() == 1) {
					// A second tap within 300 ms keeps the recent-tap flag set
					long elapsed = System.currentTimeMillis() - handler.lastTapTime;
					if (elapsed < 0L || elapsed > 300L) {
						handler.recentlyTapped = false;
					}
					handler.onTap();
					handler.recentlyTapped = true;
					handler.lastTapTime = System.currentTimeMillis();
				}
				return false;
			}
			case 0:
				break;
		} 
		final ByteDramaPlayActivity activity = (ByteDramaPlayActivity)this.target;
		ShortPlayFragment player = activity.player;
		if (player != null) {
			player.requestStopImmersiveMode();
		}
		View overlay = activity.overlayView;
		if (overlay != null) {
			overlay.setVisibility(8);
		}
		return true;
	}
}
