/*
 * Captures every argument of a ComponentsKt.DramaList call and replays that call with the supplied
 * Composer when invoked. The arguments are the repository, click callback, content function,
 * insets, flag, text, optional id and label. The captured mask gets its lowest bit set on each
 * replay.
 */
package com.android.now.shortdrama.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.android.now.shortdrama.data.repository.drama.DramaListRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import insets.ContentInsets;

public final class DramaStateLambda implements Function2 {
    public final DramaListRepository repository;
    public final Function1 onItemClick;
    /**
     * A Function3 handed straight to DramaList. This class never calls it itself.
     */
    public final Function3 content;
    public final ContentInsets insets;
    public final boolean flag;
    public final String text;
    /**
     * A boxed Long, so a null id stays null and reaches DramaList as is.
     */
    public final Long id;
    public final String label;
    public final int changedFlags;

    public DramaStateLambda(DramaListRepository repository, Function1 onItemClick, Function3 content, ContentInsets insets, boolean flag, String text, Long id, String label, int changedFlags) {
        this.repository = repository;
        this.onItemClick = onItemClick;
        this.content = content;
        this.insets = insets;
        this.flag = flag;
        this.text = text;
        this.id = id;
        this.label = label;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Example: changedFlags 4 becomes 5.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ComponentsKt.DramaList(repository, this.onItemClick, content, insets, flag, text, id, label, composer, changed);
        return Unit.INSTANCE;
    }
}
