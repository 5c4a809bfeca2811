/*
 * Click action for an episode cell: selects episodes up to one past the highest unlocked index and
 * shows an unlock hint toast otherwise.
 */
package com.android.now.shortdrama.ui.screens.drama;

import android.content.Context;
import android.widget.Toast;

import com.android.now.shortdrama.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EpisodeClickHandler implements Function0 {
	
	public final Context context;
	
	public final int index;
	public final int maxUnlockedIndex;
	public final Function1 onSelect;
	
	
	public EpisodeClickHandler(final int index, final int max, final Function1 onSelectFun, final Context ctx) {
		this.index = index;
		this.maxUnlockedIndex = max;
		this.onSelect = onSelectFun;
		this.context = ctx;
	}
	
	@Override
	public final Object invoke() {
		// With maxUnlockedIndex 5, indexes 0 to 6 call onSelect and 7 or higher only show the
		// toast; both selecting branches act the same.
		if (index <= maxUnlockedIndex) {
			onSelect.invoke(index);
		} else if (index == maxUnlockedIndex + 1) {
			onSelect.invoke(index);
		} else {
			//尚未解锁
			Toast.makeText(context,context.getString(R.string.ad_unlock_hint), Toast.LENGTH_SHORT).show();
		}
		return Unit.INSTANCE;
	}
}
