/*
 * Captures the full argument list of ComponentsKt.DramaGridState and replays that call with the
 * supplied Composer, in the same order as the constructor parameters. The arguments are four
 * DramaListRepository instances, a SubCategoryRecRepository, insets, a fifteen-parameter item
 * content function, a click callback, two strings, a flag and two actions.
 * ScreenContentWithFlagsLambda forwards to DramaGrid with two captured masks; this class instead
 * uses a single fixed mask.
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

public final class ScreenContentLambda implements Function2 {
    public final DramaListRepository firstRepository;
    public final DramaListRepository secondRepository;
    public final DramaListRepository thirdRepository;
    public final DramaListRepository fourthRepository;
    public final SubCategoryRecRepository subCategoryRepository;
    public final ContentInsets insets;
    /**
     * A Function15 that DramaGridState receives directly. This class never calls it.
     */
    public final Function15 itemContent;
    public final Function1 onItemClick;
    public final String text;
    public final boolean flag;
    public final String secondText;
    public final Function0 action;
    public final Function0 secondAction;

    /**
     * changedFlags is accepted but not stored. invoke builds its mask from a fixed literal.
     */
    public ScreenContentLambda(DramaListRepository firstRepository, DramaListRepository secondRepository, DramaListRepository thirdRepository,
            DramaListRepository fourthRepository, SubCategoryRecRepository subCategoryRepository, ContentInsets insets, Function15 itemContent,
            Function1 onItemClick, String text, boolean flag, String secondText, Function0 action, Function0 secondAction, int changedFlags) {
        this.firstRepository = firstRepository;
        this.secondRepository = secondRepository;
        this.thirdRepository = thirdRepository;
        this.fourthRepository = fourthRepository;
        this.subCategoryRepository = subCategoryRepository;
        this.insets = insets;
        this.itemContent = itemContent;
        this.onItemClick = onItemClick;
        this.text = text;
        this.flag = flag;
        this.secondText = secondText;
        this.action = action;
        this.secondAction = secondAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The mask is a fixed literal, so each replay passes identical flags regardless of what
        // the caller held at construction.
        int changed = RecomposeScopeImplKt.updateChangedFlags(102236161);
        // The order matches the constructor: the repositories first, then insets, item content,
        // click callback, text, flag, second text and the two actions, with the Composer and mask
        // last.
        ComponentsKt.DramaGridState(firstRepository, this.secondRepository, thirdRepository, fourthRepository, subCategoryRepository, insets,
                itemContent, onItemClick, text, flag, secondText, action, this.secondAction, composer, changed);
        return Unit.INSTANCE;
    }
}
