/*
 * Replays one of three composables that take the same text, flag and action arguments: TabLabel,
 * DramaSections.ActionText or DramaSections.ClickableLabel, picked by kind. Unlike the other
 * replay classes here, kind comes straight from the caller rather than being fixed by a particular
 * constructor.
 */
package com.android.now.shortdrama.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.android.now.shortdrama.ui.components.drama.DramaSections;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart lambda; {@code kind} selects which composable is recomposed. */
public final class BooleanActionLambda implements Function2 {
    /**
     * 0 selects TabLabel and 1 selects ActionText. Any other value falls through to
     * ClickableLabel.
     */
    public final int kind;
    public final String text;
    public final boolean flag;
    public final Function0 action;

    /**
     * changedFlags is not kept. Every case builds its mask from the literal 1.
     */
    public BooleanActionLambda(String text, boolean flag, Function0 action, int changedFlags, int kind) {
        this.kind = kind;
        this.text = text;
        this.flag = flag;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        // The Composer is cast once, before the switch, because every branch needs it.
        Composer composer = (Composer) composerArg;
        switch (kind) {
            case 0:
                {
                    int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                    ComponentsKt.TabLabel(this.text, flag, action, composer, changed);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                    DramaSections.ActionText(this.text, flag, action, composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                    DramaSections.ClickableLabel(this.text, flag, action, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }
}
