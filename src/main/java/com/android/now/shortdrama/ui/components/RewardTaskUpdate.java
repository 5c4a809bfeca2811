/*
 * Replays either GradientTextButton (kind 0, where content is a String) or
 * RewardComponentsKt.TaskItem (kind 1, where content is a RewardTaskData). The two uses share
 * modifier, size, onClick and changedFlags. invoke casts content to the type its kind expects and
 * passes the mask with its lowest bit set. The order of arguments given to each composable follows
 * that composable's parameter list, not the field order.
 */
package com.android.now.shortdrama.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.reward.RewardTaskData;

/** Restart lambda; {@code kind} selects which composable is recomposed. */
public final class RewardTaskUpdate implements Function2 {
    public final int kind;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * A String for kind 0 and a RewardTaskData for kind 1. If content does not match kind, the
     * cast in invoke fails.
     */
    public final Object content;
    /**
     * The float passed third to GradientTextButton and fourth to TaskItem.
     */
    public final float size;
    public final Function0 onClick;
    public final int changedFlags;

    public RewardTaskUpdate(androidx.compose.ui.Modifier modifier, String content, float size, Function0 onClick, int changedFlags) {
        kind = 0;
        this.modifier = modifier;
        this.content = content;
        this.size = size;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    String text = (String) this.content;
                    Composer composer = (Composer) composerArg;
                    // Example: changedFlags 0 gives 1, and 8 gives 9.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    ComponentsKt.GradientTextButton(modifier, text, size, onClick, composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    RewardTaskData task = (RewardTaskData) this.content;
                    Composer composer = (Composer) composerArg;
                    int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    // The task comes first, then the click callback, modifier and size, matching
                    // the kind 1 constructor's order.
                    com.android.now.shortdrama.ui.components.reward.RewardComponentsKt.TaskItem(task, onClick, modifier, size, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Kind 1 constructor. Its parameter order differs from kind 0, mirroring the TaskItem call.
     */
    public RewardTaskUpdate(RewardTaskData content, Function0 onClick, androidx.compose.ui.Modifier modifier, float size, int changedFlags) {
        kind = 1;
        this.content = content;
        this.onClick = onClick;
        this.modifier = modifier;
        this.size = size;
        this.changedFlags = changedFlags;
    }
}
