/*
 * Compose restart block for DramaSections.DramaItem. It keeps every argument of an earlier call
 * and replays them in the same order, together with the composer it is given as its first
 * argument.
 */
package com.android.now.shortdrama.ui.components.drama;

import com.android.now.shortdrama.data.model.ShortPlayModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class PlayerSectionUpdater implements Function2 {
    public final ShortPlayModel $shortPlay;
    public final Modifier $modifier;
    public final boolean $isActive;
    public final Function1 $onAction;
    public final String $title;
    public final int $rank;
    public final Long $progress;
    public final String $coverUrl;
    /**
     * $$changed and $$default are stored exactly as captured. Only $$changed is altered before
     * use, by setting its lowest bit before updateChangedFlags.
     */
    public final int $$changed;
    public final int $$default;

    public PlayerSectionUpdater(ShortPlayModel shortPlay, Modifier modifier, boolean isActive, Function1 onAction,
            String title, int rank, Long progress, String coverUrl, int $$changed, int $$default) {
        this.$shortPlay = shortPlay;
        this.$modifier = modifier;
        this.$isActive = isActive;
        this.$onAction = onAction;
        this.$title = title;
        this.$rank = rank;
        this.$progress = progress;
        this.$coverUrl = coverUrl;
        this.$$changed = $$changed;
        this.$$default = $$default;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // Arguments reach DramaItem by position, so a change to that method's parameter list means
        // changing the constructor, the fields and this call together. The second invoke argument
        // is ignored.
        DramaSections.DramaItem(this.$shortPlay, this.$modifier, this.$isActive, this.$onAction, this.$title, this.$rank, this.$progress, this.$coverUrl, composer, changed, this.$$default);
        return Unit.INSTANCE;
    }
}
