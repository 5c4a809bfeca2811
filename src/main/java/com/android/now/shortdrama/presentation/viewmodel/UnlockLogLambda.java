/*
 * Produces one of five log strings about a drama and an episode number, chosen by caseIndex. The
 * drama's title and unique id are read only when invoke runs.
 */
package com.android.now.shortdrama.presentation.viewmodel;

import com.android.now.tellato.data.resource.control.DramaDetailData;

import kotlin.jvm.functions.Function0;

/** Builds the episode unlock log messages; caseIndex picks the message. */
public final class UnlockLogLambda implements Function0 {
    public final int caseIndex;
    public final DramaDetailData drama;
    public final int episode;

    public UnlockLogLambda(DramaDetailData drama, int episode, int caseIndex) {
        this.caseIndex = caseIndex;
        this.drama = drama;
        this.episode = episode;
    }

    @Override
    public final Object invoke() {
        // Cases 0 to 3 call methods on drama directly and need it non-null; only the default
        // branch checks for null and then passes a null title instead.
        int i = this.caseIndex;
        int i2 = this.episode;
        DramaDetailData dramaDetailData = this.drama;
        switch (i) {
            case 0:
                return "============== 【金币解锁】unlockDramaByCoin::: " + dramaDetailData.getTitle() + " , "
                        + i2 + " ================";
            case 1:
                return "============== 【广告或者直接解锁】unlockToEpisodeByAdOrDirect::: "
                        + dramaDetailData.getTitle() + " , " + i2 + " ================";
            case 2:
                // For episode 4, p_2.f receives 4, the state-change prefix, the title and the
                // arrow text.
                return androidx.compose.ui.input.pointer.p_2.f(i2,
                        "监听到解锁状态变化: ", dramaDetailData.getTitle(), " -> ");
            case 3:
                // The id, title and separators go to p_2.l, and the episode index is appended
                // after them.
                return androidx.compose.ui.input.pointer.p_2.l("CustomShareView bindItemData: ", dramaDetailData.getUniqueId(), ",",
                        dramaDetailData.getTitle(), " , index = ")
                        + i2;
            default:
                return androidx.compose.ui.input.pointer.p_2.f(i2, "showUnLockDialog::: 《",
                        dramaDetailData != null ? dramaDetailData.getTitle() : null, "》 , 解锁开始集数: ");
        }
    }
}
