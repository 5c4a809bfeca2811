/*
 * Re-runs the RewardDialog composable with the six values captured at construction, so a later
 * call that supplies only a Composer draws the dialog with the same modifier, counts, position,
 * page index and callbacks.
 */
package com.android.now.shortdrama.ui.components.reward;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b_2;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RewardDialogUpdate implements Function2 {
    public final Modifier $modifier;
    public final int $unlockCount;
    public final int $position;
    public final int $pageIndex;
    public final Function0 $onClaim;
    public final Function0 $onDismiss;

    /**
     * The trailing int i is accepted but not stored; only the six named values are kept.
     */
    public RewardDialogUpdate(Modifier modifier, int unlockCount, int position, int pageIndex, Function0 onClaim, Function0 onDismiss, int i) {
        this.$modifier = modifier;
        this.$unlockCount = unlockCount;
        this.$position = position;
        this.$pageIndex = pageIndex;
        this.$onClaim = onClaim;
        this.$onDismiss = onDismiss;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The incoming int from obj2 is only unboxed, and the mask passed on always comes from
        // b_2.u(1) whatever the caller supplied; a non-Composer first argument or a non-Number
        // second argument throws ClassCastException.
        int updatedMask = b_2.u(1);
        RewardComponentsKt.RewardDialog(this.$modifier, this.$unlockCount, this.$position, this.$pageIndex, this.$onClaim, this.$onDismiss, composer, updatedMask);
        return Unit.INSTANCE;
    }
}
