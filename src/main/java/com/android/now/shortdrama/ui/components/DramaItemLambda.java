/*
 * Replays either ShimmerPlaceholder (kind 0) or DramaSections.RecommendationCard (kind 1). Both
 * constructors write into the same value, target, first, second, extra and third slots, but second
 * and third swap roles. For the placeholder, second is the changed mask and third is passed
 * through as the final argument. For the card, second is a plain argument and third is the mask.
 */
package com.android.now.shortdrama.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.android.now.shortdrama.data.model.ShortPlayModel;
import com.android.now.shortdrama.ui.components.drama.DramaSections;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import shimmer.ShimmerStyle;

/** Restart lambda; {@code kind} selects which composable is recomposed. */
public final class DramaItemLambda implements Function2 {
    public final int kind;
    /**
     * The long passed first to RecommendationCard and second to ShimmerPlaceholder.
     */
    public final long value;
    public final Object target;
    public final int first;
    public final int second;
    public final Object extra;
    /**
     * The changed mask for kind 1. For kind 0 it is forwarded unmodified as ShimmerPlaceholder's
     * last argument.
     */
    public final int third;

    /**
     * Kind 1 constructor for the recommendation card. target must be a ShortPlayModel and extra a
     * Function1.
     */
    public DramaItemLambda(long value, ShortPlayModel target, int first, int second, Function1 extra, int third) {
        kind = 1;
        this.value = value;
        this.target = target;
        this.first = first;
        this.second = second;
        this.extra = extra;
        this.third = third;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.target;
                    ShimmerStyle style = (ShimmerStyle) this.extra;
                    Composer composer = (Composer) composerArg;
                    // Example: second 0 yields a mask built from 1, and second 6 yields one built
                    // from 7.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(second | 1);
                    ComponentsKt.ShimmerPlaceholder(modifier, this.value, first, style, composer, changed, third);
                    return Unit.INSTANCE;
                }
            default:
                {
                    ShortPlayModel model = (ShortPlayModel) this.target;
                    Function1 callback = (Function1) this.extra;
                    Composer composer = (Composer) composerArg;
                    // Here third, not second, is the mask, which matches the kind 1 constructor.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(third | 1);
                    DramaSections.RecommendationCard(this.value, model, first, second, callback, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Kind 0 constructor. Its parameter order differs from the kind 1 constructor, so calling the
     * wrong one changes both the composable invoke picks and the meaning of each slot.
     */
    public DramaItemLambda(androidx.compose.ui.Modifier target, long value, int first, ShimmerStyle extra, int second, int third) {
        kind = 0;
        this.target = target;
        this.value = value;
        this.first = first;
        this.extra = extra;
        this.second = second;
        this.third = third;
    }
}
