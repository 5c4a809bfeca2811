/*
 * Replays ComponentsKt.DramaGrid with the same kinds of data ScreenContentLambda captures, but in
 * another order and with two captured changed masks. Here the click callback and item content come
 * before the insets, and the flag comes before the two strings. invoke sets the lowest bit only in
 * the first mask. The second mask goes through updateChangedFlags with no bits added.
 */
package com.android.now.shortdrama.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.android.now.shortdrama.data.repository.drama.DramaListRepository;
import com.android.now.shortdrama.data.repository.drama.SubCategoryRecRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function15;
import kotlin.jvm.functions.Function2;

import insets.ContentInsets;

public final class ScreenContentWithFlagsLambda implements Function2 {
    public final DramaListRepository firstRepository;
    public final DramaListRepository secondRepository;
    public final DramaListRepository thirdRepository;
    public final DramaListRepository fourthRepository;
    public final SubCategoryRecRepository subCategoryRepository;
    public final Function1 onItemClick;
    public final Function15 itemContent;
    public final ContentInsets insets;
    public final boolean flag;
    public final String text;
    public final String secondText;
    public final Function0 action;
    public final Function0 secondAction;
    /**
     * The mask for the first group of parameters. invoke ORs it with 1.
     */
    public final int changedFlags;
    /**
     * Passed to updateChangedFlags with no bits added.
     */
    public final int secondChangedFlags;

    /**
     * The parameter order differs from ScreenContentLambda's constructor. Keep each class in step
     * with its own target composable, not with the other class.
     */
    public ScreenContentWithFlagsLambda(DramaListRepository firstRepository, DramaListRepository secondRepository, DramaListRepository thirdRepository,
            DramaListRepository fourthRepository, SubCategoryRecRepository subCategoryRepository, Function1 onItemClick, Function15 itemContent,
            ContentInsets insets, boolean flag, String text, String secondText, Function0 action, Function0 secondAction, int changedFlags,
            int secondChangedFlags) {
        this.firstRepository = firstRepository;
        this.secondRepository = secondRepository;
        this.thirdRepository = thirdRepository;
        this.fourthRepository = fourthRepository;
        this.subCategoryRepository = subCategoryRepository;
        this.onItemClick = onItemClick;
        this.itemContent = itemContent;
        this.insets = insets;
        this.flag = flag;
        this.text = text;
        this.secondText = secondText;
        this.action = action;
        this.secondAction = secondAction;
        this.changedFlags = changedFlags;
        this.secondChangedFlags = secondChangedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // Example: changedFlags 0 and secondChangedFlags 0 give masks built from 1 and 0, so only
        // the first carries the lowest bit.
        int secondChanged = RecomposeScopeImplKt.updateChangedFlags(secondChangedFlags);
        // The order mirrors the constructor, followed by the Composer and both masks.
        ComponentsKt.DramaGrid(firstRepository, this.secondRepository, thirdRepository, fourthRepository, subCategoryRepository, onItemClick,
                itemContent, insets, flag, text, secondText, action, this.secondAction, composer, changed, secondChanged);
        return Unit.INSTANCE;
    }
}
