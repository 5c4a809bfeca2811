/*
 * Function0 that assembles a log line about a page switch. It uses captured values together with
 * state read when invoke runs: the current page from one State holder, an enable flag from a second
 * State holder and the player from a MutableState holder. Because the holders are read inside invoke and
 * not in the constructor, the message shows their values at the moment it is built. The fields are
 * appended in a fixed order, ending with the active flag, the enable flag and the player.
 */
package com.android.now.shortdrama.ui.components.drama;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.media3.exoplayer.ExoPlayer;

import com.android.now.tellato.data.resource.control.DramaDetailData;

import app.reward.LogFormatter;

import kotlin.jvm.functions.Function0;

public final class PageSwitchLog implements Function0 {
    public final int $originalIndex;
    public final DramaDetailData $drama;
    public final String $highlightCover;
    public final boolean $isActive;
    public final State $currentPageState;
    public final State $enableAbState;
    public final MutableState $player;

    public PageSwitchLog(int originalIndex, DramaDetailData drama, String highlightCover, boolean isActive,
            State currentPageState, State enableAbState, MutableState player) {
        this.$originalIndex = originalIndex;
        this.$drama = drama;
        this.$highlightCover = highlightCover;
        this.$isActive = isActive;
        this.$currentPageState = currentPageState;
        this.$enableAbState = enableAbState;
        this.$player = player;
    }

    @Override
    public final Object invoke() {
        int iCurrentIndex = DramaCarouselComposables.currentIndex(this.$currentPageState);
        DramaDetailData dramaDetailData = this.$drama;
        // A null $drama gives a null title, which is passed on to LogFormatter.appendFields
        // unchanged.
        String title = dramaDetailData != null ? dramaDetailData.getTitle() : null;
        boolean enableAbSwitch = DramaCarouselComposables.currentFlag(this.$enableAbState);
        // The holder's value is cast to ExoPlayer. Casting null succeeds, and
        // StringBuilder.append(Object) then prints "null" when no player is held.
        ExoPlayer player = (ExoPlayer) this.$player.getValue();
        StringBuilder builder = androidx.privacysandbox.ads.adservices.java.internal.a_2.u(iCurrentIndex, this.$originalIndex,
                "\u9875\u9762\u5207\u6362: currentPage=", ", originalIndex=", ", dramaTitle=");
        LogFormatter.appendFields(builder, title, ", highlightCover=", this.$highlightCover, ", isActive=");
        return builder.append(this.$isActive).append(", enableAbSwitch=").append(enableAbSwitch).append(", player = ").append(player).toString();
    }
}
