/*
 * Captures the arguments of one of three composable calls so that the call can be run again later.
 * Each constructor stores its arguments in the shared first, second, third and flag slots and
 * fixes kind. invoke then casts the slots back to the types that kind implies and calls
 * PullToRefreshBox, ShortPlayCard or IconTextButton with the supplied Composer. What a slot holds
 * depends on which constructor filled it, so a slot must only be read under the kind set beside
 * it.
 */
package com.android.now.shortdrama.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.android.now.shortdrama.data.model.ShortPlayModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import refresh.RefreshState;

/** Restart lambda; {@code kind} selects which composable is recomposed. */
public final class ShortPlayLambda implements Function2 {
    /**
     * Set only by the constructors: 0 for the pull-to-refresh box, 1 for the short play card and 2
     * for the icon text button. invoke treats every value other than 0 and 1 as the button case.
     */
    public final int kind;
    /**
     * Holds the model for kind 1 and the refresh or click callback for kinds 0 and 2, so its cast
     * in invoke differs per case.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag;

    /**
     * Kind 1 constructor. invoke builds its mask from the literal 1 rather than from the
     * changedFlags argument.
     */
    public ShortPlayLambda(ShortPlayModel model, Function1 callback, String text, boolean flag, int changedFlags) {
        kind = 1;
        this.first = model;
        this.second = callback;
        this.third = text;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Each case casts the slots in the order its constructor filled them. A slot holding
        // another type than the case expects raises a ClassCastException here.
        switch (kind) {
            case 0:
                {
                    Function0 onRefresh = (Function0) this.first;
                    androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.second;
                    RefreshState state = (RefreshState) this.third;
                    Composer composer = (Composer) composerArg;
                    // The mask comes from a fixed literal, so every replay of the refresh box gets
                    // the same flags, whatever the caller held at construction.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(3073);
                    ComponentsKt.PullToRefreshBox(this.flag, onRefresh, modifier, state, composer, changed);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ShortPlayModel model = (ShortPlayModel) this.first;
                    Function1 callback = (Function1) this.second;
                    String text = (String) this.third;
                    Composer composer = (Composer) composerArg;
                    int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                    country.CountryResolver.ShortPlayCard(model, callback, text, this.flag, composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // In this case the text sits in second and the callback in first, which is the
                    // reverse of kind 1's model-first layout. This matches the kind 2 constructor.
                    String text = (String) this.second;
                    androidx.compose.ui.graphics.painter.d_2 painter = (androidx.compose.ui.graphics.painter.d_2) this.third;
                    Function0 onClick = (Function0) this.first;
                    Composer composer = (Composer) composerArg;
                    int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                    network.NetworkUtils.IconTextButton(text, painter, this.flag, onClick, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Kind 2 constructor. The parameter order differs from the slot order, and invoke relies on
     * the slot order.
     */
    public ShortPlayLambda(String text, androidx.compose.ui.graphics.painter.d_2 painter, boolean flag, Function0 onClick, int changedFlags) {
        kind = 2;
        this.second = text;
        this.third = painter;
        this.flag = flag;
        this.first = onClick;
    }

    /**
     * Kind 0 constructor. The modifier and RefreshState go to second and third, which the case 0
     * casts expect.
     */
    public ShortPlayLambda(boolean flag, Function0 onRefresh, androidx.compose.ui.Modifier modifier, RefreshState state, int changedFlags) {
        kind = 0;
        this.flag = flag;
        this.first = onRefresh;
        this.second = modifier;
        this.third = state;
    }
}
