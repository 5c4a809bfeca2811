/*
 * Lazy-grid item body for the episode picker: it maps a grid slot to an episode number, derives
 * selected and after-current flags, keeps a cached click handler, and draws
 * DramaScreenKt.EpisodeItem.
 */
package com.android.now.shortdrama.ui.screens.drama;

import android.content.Context;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class EpisodeGridItem implements Function4 {
	
	public final List<Integer> episodes;
	public final int currentIndex;
	public final int selectedIndex;
	public final Function1 onSelect;
	public final Context context;
	
	public EpisodeGridItem(final List<Integer> episodes, final int currIdx, final int slctIdx,
	                       final Function1 click, final Context ctx) {
		this.episodes = episodes;
		this.currentIndex = currIdx;
		this.selectedIndex = slctIdx;
		this.onSelect = click;
		this.context = ctx;
	}
	
	@Override
	public final Object invoke(Object param1, Object p2, Object p3, Object p4) {
		final LazyGridItemScope $this$items = (LazyGridItemScope)param1;
		final int index = ((Number)p2).intValue();
		final Composer $composer = (Composer)p3;
		final int state = ((Number)p4).intValue();
		int stateRemain;
		// The state bits are filled in only where the caller left them zero: 4 or 2 from the scope
		// check and 32 or 16 from the index check. With state 0 and both checks false this gives
		// 18; 18 & 0x93 is 18, not 146, so the item is drawn.
		if ((state & 6) == 0) {
			stateRemain = (((androidx.compose.runtime.Composer)$composer).changed($this$items) ? 4 : 2) | state;
		} else {
			stateRemain = state;
		}
		if ((state & 0x30) == 0) {
			stateRemain |= ((androidx.compose.runtime.Composer)$composer).changed(index) ? 32 : 16;
		}
		final boolean shouldRun = (stateRemain & 0x93) != 146;
		final androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer)$composer;
		if (composerImpl.shouldExecute(shouldRun, stateRemain & 1)) {
			// The slot index is mapped through episodes, so the list must hold at least index + 1
			// entries.
			final int episodeIndex = ((Number)this.episodes.get(index)).intValue();
			composerImpl.startReplaceGroup(-67228905);
			final int current = this.currentIndex;
			final boolean isAfter = episodeIndex > current;
			final boolean isSelected = episodeIndex == this.selectedIndex;
			// Recreate the click handler when any captured value changed
			boolean invalid = composerImpl.changed(episodeIndex) | composerImpl.changed(current);
			invalid = invalid | composerImpl.changed(this.onSelect);
			invalid = invalid | composerImpl.changedInstance(this.context);
			Object onClick = composerImpl.rememberedValue();
			if (invalid || onClick == androidx.compose.runtime.o_2.a) {
				// currentIndex is passed as the handler's unlock limit, so the episode right after
				// the current one is also clickable.
				onClick = new EpisodeClickHandler(episodeIndex, current, this.onSelect, this.context);
				composerImpl.updateRememberedValue(onClick);
			}
			DramaScreenKtKt.EpisodeItem(episodeIndex, isSelected, isAfter, (Function0)onClick, composerImpl, 0);
			composerImpl.endReplaceGroup();
		} else {
			composerImpl.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}
}
