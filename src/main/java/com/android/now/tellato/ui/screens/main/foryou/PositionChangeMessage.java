/*
 * Builds a log line describing a pager position change, with the current position, the fragment's
 * previous position and the direction and initial flags.
 */
package com.android.now.tellato.ui.screens.main.foryou;

import com.android.now.shortdrama.ui.screens.main.foryou.ForYouFragment;

import kotlin.jvm.functions.Function0;

public final class PositionChangeMessage implements Function0 {
    public final int currentPosition;
    public final ForYouFragment pagerState;
    public final boolean isForward;
	public final boolean isInitial;

    public PositionChangeMessage(int i, ForYouFragment forYouFragment, boolean z, boolean z2) {
        this.currentPosition = i;
        this.pagerState = forYouFragment;
        this.isForward = z;
		this.isInitial = z2;
    }

    @Override
	public final Object invoke() {
        int i;
        // This is read when invoke runs, not in the constructor. If the fragment updates
        // lastSelectedPosition first, the previous value shows the new one. For example, current
        // 5, last 4, forward, not initial gives "位置变化: 当前位置=5, 上次位置=4, 是否向前=true, 是否初始=false".
        i = this.pagerState.getLastSelectedPosition();
        StringBuilder sb = new StringBuilder();
        sb.append("位置变化: 当前位置=");
        int i2 = this.currentPosition;
        sb.append(i2);
        sb.append(", 上次位置=");
        sb.append(i);
        sb.append(", 是否向前=");
		sb.append(this.isForward);
		sb.append(", 是否初始=");
		sb.append(this.isInitial);

		return sb.toString();
    }
}
