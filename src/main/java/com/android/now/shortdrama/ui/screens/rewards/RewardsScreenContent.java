/*
 * Builds the rewards screen's Compose UI as a Function2 over a Composer and a changed-flags int.
 * Kind 0 wraps a remembered kind-1 instance in AppTheme. Kind 1 collects seven view-model flows as
 * State and passes RewardsScreenLambda kind 0 to x2.a. It then adds LoadingAnimation while loading
 * is true, and three AnimatedVisibility blocks for the primary, secondary and tertiary dialogs.
 * Both kinds share the activity, which reaches every child lambda, while the FragmentActivity
 * taken from the composition may be null.
 */
package com.android.now.shortdrama.ui.screens.rewards;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.foundation.y_2;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.r_2;
import androidx.compose.material3.x2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.a0_2;
import androidx.compose.ui.graphics.v_2;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.fragment.app.FragmentActivity;

import com.android.now.shortdrama.ui.components.reward.RewardComponentsKt;
import com.android.now.shortdrama.ui.components.search.SearchContentLambda;

import com.android.now.tellato.ui.screens.rewards.RewardsActivity;
import com.android.now.tellato.ui.screens.rewards.RewardsItemLambda;
import com.android.now.tellato.ui.screens.rewards.RewardsScreenLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Compose content of the rewards screen: kind 0 wraps kind 1 in the app theme,
 * kind 1 draws the scaffold, the loading overlay and the dialogs.
 */
public final class RewardsScreenContent implements Function2 {
    /**
     * 0 selects the theme wrapper; any other value selects the screen body.
     */
    public final int kind;
    /**
     * Supplies the view model read in the body and is passed on to every child lambda, including
     * the kind-1 instance that kind 0 builds.
     */
    public final RewardsActivity activity;

    public RewardsScreenContent(RewardsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Stays null unless the value consumed from l_2.a is a FragmentActivity; that possibly
        // null value goes to the primary and tertiary dialog lambdas.
        FragmentActivity fragmentActivity = null;
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                // The low two bits of the changed flags decide the first argument: 2 passes false,
                // so the composer may skip to the group end, and any other value such as 0 or 3
                // passes true.
                if (composerImpl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // rememberComposableLambda under a fixed key keeps one lambda across
                    // recompositions, wrapping a new kind-1 instance on the same activity.
                    ThemeKt.AppTheme(null, false, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(383691965, true, new RewardsScreenContent(this.activity, 1), composerImpl, 54), composerImpl, 384, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                androidx.compose.runtime.Composer composerImpl2 = (androidx.compose.runtime.Composer) composer2;
                if (composerImpl2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    Object localActivity = composerImpl2.consume(androidx.activity.compose.l_2.a);
                    if (localActivity instanceof FragmentActivity) {
                        fragmentActivity = (FragmentActivity) localActivity;
                    }
                    RewardsActivity rewardsActivity = this.activity;
                    // The states read here with getValue (loading and the three visibility flags)
                    // make this body recompose when they change; the data states are handed on to
                    // the dialog lambdas unread.
                    State primaryVisible = SnapshotStateKt.collectAsState(rewardsActivity.getViewModel().primaryDialogVisible, null, composerImpl2, 0, 1);
                    State primaryData = SnapshotStateKt.collectAsState(rewardsActivity.getViewModel().primaryDialogData, null, composerImpl2, 0, 1);
                    State primaryExtra = SnapshotStateKt.collectAsState(rewardsActivity.getViewModel().primaryDialogExtra, null, composerImpl2, 0, 1);
                    State loading = SnapshotStateKt.collectAsState(rewardsActivity.getViewModel().loadingVisible, null, composerImpl2, 0, 1);
                    State secondaryVisible = SnapshotStateKt.collectAsState(rewardsActivity.getViewModel().secondaryDialogVisible, null, composerImpl2, 0, 1);
                    State tertiaryVisible = SnapshotStateKt.collectAsState(rewardsActivity.getViewModel().tertiaryDialogVisible, null, composerImpl2, 0, 1);
                    State tertiaryData = SnapshotStateKt.collectAsState(rewardsActivity.getViewModel().tertiaryDialogData, null, composerImpl2, 0, 1);
                    // One modifier value serves the x2.a call and all three AnimatedVisibility
                    // blocks.
                    androidx.compose.ui.Modifier fillElement = androidx.compose.foundation.layout.c_2.c;
                    // RewardsScreenLambda kind 0 is the content argument; it is emitted before the
                    // loading overlay and the dialogs.
                    x2.a(y_2.e(fillElement, r_2.p((ColorScheme) composerImpl2.consume(r_2.a)), a0_2.a), null, null, null,
                            null, 0, 0L, 0L, null, ComposableLambdaKt.rememberComposableLambda(-587887924, true, new RewardsScreenLambda(rewardsActivity, 0), composerImpl2, 54), composerImpl2, 805306368);
                    // Each branch opens with startReplaceGroup under its own key, and endReplaceGroup() below closes
                    // whichever one ran. Keep the two calls paired if a branch is added.
                    if ((Boolean) loading.getValue()) {
                        composerImpl2.startReplaceGroup(1661467993);
                        // LoadingAnimation is in the composition only while loading is true; when
                        // loading turns false, the empty group keyed 1656335013 takes its place.
                        RewardComponentsKt.LoadingAnimation(v_2.b(v_2.b, 0.7F), StringResources_androidKt.stringResource(2131952147, composerImpl2, 0),
                                composerImpl2, 6, 0);
                    } else {
                        composerImpl2.startReplaceGroup(1656335013);
                    }
                    composerImpl2.endReplaceGroup();
                    // Primary dialog content gets the State objects for primaryData and
                    // primaryExtra, not their values. It also gets the activity and the possibly
                    // null FragmentActivity.
                    AnimatedVisibilityKt.AnimatedVisibility((Boolean) primaryVisible.getValue(), fillElement, null, null, null,
                            (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(-910281323, true, new SearchContentLambda(2, rewardsActivity, fragmentActivity, primaryData, primaryExtra), composerImpl2, 54), composerImpl2,
                            196656, 28);
                    // The secondary dialog needs only the activity, handed to RewardsScreenLambda
                    // kind 1.
                    AnimatedVisibilityKt.AnimatedVisibility((Boolean) secondaryVisible.getValue(), fillElement, null, null, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(740586444, true, new RewardsScreenLambda(rewardsActivity, 1), composerImpl2, 54), composerImpl2,
                            196656, 28);
                    // The tertiary dialog gets tertiaryData as State and the same
                    // FragmentActivity. The three visibility flags are read separately, so more
                    // than one dialog can be visible at once.
                    AnimatedVisibilityKt.AnimatedVisibility((Boolean) tertiaryVisible.getValue(), fillElement, null, null, null,
                            (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(-1407814387, true, new RewardsItemLambda(rewardsActivity, fragmentActivity, tertiaryData, 0), composerImpl2, 54), composerImpl2, 196656, 28);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
