/*
 * Fills the recommendation bottom sheet in two steps chained by $caseId: instance 0 places an
 * AdContainer whose content is a new instance with id 1 over the same dialog and position, and
 * instance 1 draws DramaRecommendPager from the dialog's variant and dramas and the stored
 * position. When the dialog has no dramas the pager is skipped and nothing else is drawn. The two
 * callbacks the pager gets are made from the dialog and rebuilt only when composer.changedInstance returns true
 * for it or the slot holds o_2.a.
 */
package com.android.now.shortdrama.ui.screens.recommend;

import androidx.compose.runtime.f2_2;

import ads.DramaAdComposables;

import com.android.now.shortdrama.ui.screens.drama.IndexedLambda;
import com.android.now.tellato.ui.screens.recommend.DramaListBottomSheetDialog;
import com.android.now.tellato.ui.screens.recommend.RecommendScreenKt;

import kotlinx.collections.immutable.ImmutableList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class RecommendSheetContent implements Function2 {
    public final int $caseId;
    public final DramaListBottomSheetDialog $dialog;
    /**
     * Passed unchanged to DramaRecommendPager as its third argument and copied into the inner
     * instance.
     */
    public final int val$position;

    public RecommendSheetContent(DramaListBottomSheetDialog dramaListBottomSheetDialog, int i, int i2) {
        this.$caseId = i2;
        this.$dialog = dramaListBottomSheetDialog;
        this.val$position = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$caseId;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int intValue = ((Number) obj2).intValue();
        switch (i) {
            case 0:
                // Mask 3 covers bits 1 and 2; the first argument is false only for the value 2,
                // that is bit 2 set and bit 1 clear.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    DramaAdComposables.AdContainer(null, false, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(100444886, true, new RecommendSheetContent(this.$dialog, this.val$position, 1), composer, 54), composer, 384);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            default:
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    DramaListBottomSheetDialog dramaListBottomSheetDialog = this.$dialog;
                    ImmutableList dramaList = dramaListBottomSheetDialog.getDramaList();
                    // Both paths call startReplaceGroup with keys one apart and then reach endReplaceGroup() below, so the
                    // null path still pairs its startReplaceGroup with an endReplaceGroup.
                    if (dramaList == null) {
                        composer.startReplaceGroup(-1238561318);
                    } else {
                        composer.startReplaceGroup(-1238561317);
                        int i2 = dramaListBottomSheetDialog.getVariant();
                        boolean changed = composer.changedInstance(dramaListBottomSheetDialog);
                        Object nextSlot = composer.rememberedValue();
                        Object slotFactories = androidx.compose.runtime.o_2.a;
                        if (changed || nextSlot == slotFactories) {
                            nextSlot = new f2_2(dramaListBottomSheetDialog, 17);
                            composer.updateRememberedValue(nextSlot);
                        }
                        Function1 function1 = (Function1) nextSlot;
                        boolean changed2 = composer.changedInstance(dramaListBottomSheetDialog);
                        Object nextSlot2 = composer.rememberedValue();
                        if (changed2 || nextSlot2 == slotFactories) {
                            nextSlot2 = new IndexedLambda(dramaListBottomSheetDialog, 9);
                            composer.updateRememberedValue(nextSlot2);
                        }
                        RecommendScreenKt.DramaRecommendPager(i2, dramaList, this.val$position, function1, (Function0) nextSlot2, composer, 0);
                    }
                    composer.endReplaceGroup();
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
