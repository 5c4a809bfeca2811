/*
 * Fills the recommend dialog's content in two steps chained by $caseId: instance 0 places an
 * AdContainer whose content is a new instance with id 1 over the same fragment, and instance 1
 * passes the fragment's drama and two callbacks made from the fragment to RecommendCover. If the fragment has no drama, that call is skipped and nothing is
 * drawn. Each callback is rebuilt only when the fragment instance changed or the slot is empty.
 */
package com.android.now.shortdrama.ui.screens.recommend;

import androidx.compose.runtime.f2_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import ads.DramaAdComposables;

import com.android.now.tellato.data.resource.control.DramaDetailData;
import com.android.now.shortdrama.ui.screens.drama.IndexedLambda;
import com.android.now.tellato.ui.screens.recommend.RecommendCoverKt;
import com.android.now.tellato.ui.screens.recommend.RecommendDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


public final class RecommendCoverLambda implements Function2 {
    public final int $caseId;
    public final RecommendDialogFragment $fragment;

    public RecommendCoverLambda(RecommendDialogFragment recommendDialogFragment, int i) {
        this.$caseId = i;
        this.$fragment = recommendDialogFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$caseId;
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        switch (i) {
            case 0:
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The inner instance reads the fragment's drama only when it runs, so a drama
                    // set after this point is still picked up there.
                    DramaAdComposables.AdContainer(null, false, ComposableLambdaKt.rememberComposableLambda(1746682905, true, new RecommendCoverLambda(this.$fragment, 1), composer, 0), composer, 384);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            default:
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    RecommendDialogFragment recommendDialogFragment = this.$fragment;
                    DramaDetailData dramaDetailData = recommendDialogFragment.getDrama();
                    // Keys 1901706030 and 1901706031 separate the two paths; either way the group
                    // ends below, so every group started here is ended.
                    if (dramaDetailData == null) {
                        composer.startReplaceGroup(1901706030);
                    } else {
                        composer.startReplaceGroup(1901706031);
                        boolean changed = composer.changedInstance(recommendDialogFragment);
                        Object nextSlot = composer.rememberedValue();
                        Object slotFactories = Composer.Companion.getEmpty();
                        if (changed || nextSlot == slotFactories) {
                            // Tags 18 and 10 pick the f2_2 and CredentialsFactory cases used here;
                            // RecommendSheetContent passes 17 and 9 for its dialog.
                            nextSlot = new f2_2(recommendDialogFragment, 18);
                            composer.updateRememberedValue(nextSlot);
                        }
                        Function1 function1 = (Function1) nextSlot;
                        boolean changed2 = composer.changedInstance(recommendDialogFragment);
                        Object nextSlot2 = composer.rememberedValue();
                        if (changed2 || nextSlot2 == slotFactories) {
                            nextSlot2 = new IndexedLambda(recommendDialogFragment, 10);
                            composer.updateRememberedValue(nextSlot2);
                        }
                        RecommendCoverKt.RecommendCover(dramaDetailData, function1, (Function0) nextSlot2, composer, 0);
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
