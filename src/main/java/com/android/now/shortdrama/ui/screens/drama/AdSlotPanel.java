/*
 * Captures every argument of DramaScreenKt.AdUnlockStatus plus an extra flags value, and on invoke
 * calls it again with the given Composer, returning Unit.
 */
package com.android.now.shortdrama.ui.screens.drama;

import com.android.now.shortdrama.core.advert.AdLoadState;
import com.android.now.shortdrama.core.advert.RewardAdManager;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recomposition callback for DramaScreenKt.AdUnlockStatus
public final class AdSlotPanel implements Function2 {
	

	public final AdLoadState adState;
	public final RewardAdManager adConfig;
	public final int position;
	public final int total;
	public final Function1 onClick;
	public final Modifier modifier;
	
	/**
	 * Flags value from the constructor's last argument; invoke sets its lowest bit before passing
	 * it through b_2.u, so 6 becomes 7 and 7 stays 7.
	 */
	public final int remain;
	
	public AdSlotPanel(AdLoadState adState, RewardAdManager adConfig, int position, int total, Function1 onClick, Modifier modifier, int i1) {
		this.adState = adState;
		this.adConfig = adConfig;
		this.position = position;
		this.total = total;
		this.onClick = onClick;
		this.modifier = modifier;
		this.remain = i1;
	}
	
	@Override
	public final Object invoke(final Object p1, final Object p2) {
		Composer $composer = (Composer)p1;
		int changed = androidx.compose.runtime.b_2.u(this.remain | 1);
		// Arguments are forwarded in the order they were captured, with the Composer and derived
		// flags last.
		DramaScreenKt.AdUnlockStatus(this.adState, this.adConfig, this.position, this.total, this.onClick, this.modifier, $composer, changed);
		return Unit.INSTANCE;
	}
}
