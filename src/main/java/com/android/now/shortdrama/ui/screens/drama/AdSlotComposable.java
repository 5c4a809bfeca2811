/*
 * Holds an episode's number, selection flag, after-current flag and click callback, and on invoke
 * replays them into DramaScreenKt.EpisodeItem with the given Composer, returning Unit.
 */
package com.android.now.shortdrama.ui.screens.drama;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recomposition callback for DramaScreenKt.EpisodeItem
public final class AdSlotComposable implements Function2 {
	
	public final int position;
	public final boolean selected;
	public final boolean isAfterCurrent;
	public final Function0 onClick;
	
	/**
	 * The trailing changed argument is not stored; invoke always derives its flags from the
	 * constant 1 instead.
	 */
	public AdSlotComposable(int position, boolean selected, boolean isAfterCurrent, Function0 onClick, int changed) {
		this.position = position;
		this.selected = selected;
		this.isAfterCurrent = isAfterCurrent;
		this.onClick = onClick;
	}
	
	@Override
	public final Object invoke(final Object p, final Object q) {
		Composer $composer = (Composer)p;
		int changed = androidx.compose.runtime.b_2.u(1);
		DramaScreenKt.EpisodeItem(this.position, this.selected, this.isAfterCurrent, this.onClick, $composer, changed);
		return Unit.INSTANCE;
	}
}
