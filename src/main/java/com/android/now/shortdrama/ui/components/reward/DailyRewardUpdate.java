/*
 * Re-runs one of four unrelated composables chosen by kind, using two loosely typed captured
 * objects plus one boolean. The first constructor takes kind explicitly, while the second always
 * sets kind 1 for the dialog-with-countdown case. invoke casts reward and $callback to the types
 * its branch needs and forwards them with the composer. Any kind other than 0, 1 or 2 reaches the
 * ad-content branch.
 */
package com.android.now.shortdrama.ui.components.reward;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b_2;
import androidx.compose.ui.Modifier;

import com.android.now.shortdrama.ui.star.StarComponents;

import composition.ContentBlock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.reward.DailyReward;
import typography.SettingsDefaults;
import dramaad.DramaAdComposables;

public final class DailyRewardUpdate implements Function2 {
    public final int kind;
    /**
     * Holds a different type per kind: DailyReward for 0, the dismiss Function0 for 1,
     * LayoutWeightElement for 2 and SettingsDefaults otherwise; a mismatched object fails with
     * ClassCastException only when invoke runs, not at construction.
     */
    public final Object reward;
    public final boolean $enabled;
    /**
     * Counterpart of reward: the Modifier modifier for 0, the start-countdown Function0 for 1, the
     * click Function0 for 2 and a ContentBlock otherwise.
     */
    public final Object $callback;

    /**
     * The leading int i is not stored and kind is the second argument, so swapping the two ints
     * changes which branch runs.
     */
    public DailyRewardUpdate(int i, int kind, Object reward, Object callback, boolean enabled) {
        this.kind = kind;
        this.reward = reward;
        this.$enabled = enabled;
        this.$callback = callback;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // kind selects which composable this restart lambda re-invokes
        switch (this.kind) {
            case 0:
                {
                    DailyReward reward = (DailyReward) this.reward;
                    Modifier modifier = (Modifier) this.$callback;
                    Composer composer = (Composer) p1;
                    ((Number) p2).intValue();
                    int updatedChanged = b_2.u(1);
                    RewardComponentsKt.DailyRewardItem(
                            reward,
                            this.$enabled,
                            modifier,
                            composer,
                            updatedChanged);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Function0 onDismiss = (Function0) this.reward;
                    Function0 onStartCountdown = (Function0) this.$callback;
                    Composer composer = (Composer) p1;
                    ((Number) p2).intValue();
                    int updatedChanged = b_2.u(1);
                    androidx.constraintlayout.compose.a_2.f(this.$enabled, onDismiss, onStartCountdown, composer, updatedChanged);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    LayoutWeightElement modifier = (LayoutWeightElement) this.reward;
                    Function0 onClick = (Function0) this.$callback;
                    Composer composer = (Composer) p1;
                    ((Number) p2).intValue();
                    int updatedChanged = b_2.u(1);
                    StarComponents.StarItem(modifier, this.$enabled, onClick, composer, updatedChanged);
                    return Unit.INSTANCE;
                }
            default:
                {
                    SettingsDefaults settings = (SettingsDefaults) this.reward;
                    ContentBlock content = (ContentBlock) this.$callback;
                    Composer composer = (Composer) p1;
                    ((Number) p2).intValue();
                    // This branch alone passes 385 to b_2.u instead of 1, and it forwards the same
                    // $enabled flag that the other branches use.
                    int updatedChanged = b_2.u(385);
                    DramaAdComposables.AdContent(settings, this.$enabled, content, composer, updatedChanged);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Argument order here is enabled followed by the two callbacks; reward receives onDismiss and
     * $callback receives onStartCountdown, which matches the casts in case 1.
     */
    public DailyRewardUpdate(boolean enabled, Function0 onDismiss, Function0 onStartCountdown, int i) {
        this.kind = 1;
        this.$enabled = enabled;
        this.reward = onDismiss;
        this.$callback = onStartCountdown;
    }
}
