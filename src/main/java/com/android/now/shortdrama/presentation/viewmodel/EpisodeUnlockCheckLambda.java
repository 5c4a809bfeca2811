/*
 * Does one of two things for a DramaPlayerViewModel, chosen by caseIndex: case 0 returns a log
 * string naming the current drama's id and title, and any other index starts
 * AutoUnlockToggleLambda as a coroutine on the IO dispatcher in the view model's scope and returns
 * Unit.
 */
package com.android.now.shortdrama.presentation.viewmodel;

import androidx.lifecycle.ViewModelKt;
import com.android.now.tellato.data.resource.control.DramaDetailData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class EpisodeUnlockCheckLambda implements Function0 {
    public final int caseIndex;
    public final DramaPlayerViewModel viewModel;

    public EpisodeUnlockCheckLambda(DramaPlayerViewModel viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.caseIndex;
        String title = null;
        DramaPlayerViewModel dramaPlayerViewModel = this.viewModel;
        switch (i) {
            case 0:
                {
                    kotlinx.coroutines.flow.StateFlow detailFlow = dramaPlayerViewModel.getDramaDetailFlow();
                    DramaDetailData detail;
                    String uniqueId;
                    // Both detailFlow and its current value may be null; in either case uniqueId
                    // stays null and is passed on as null instead of failing.
                    if (detailFlow != null && (detail = (DramaDetailData) detailFlow.getValue()) != null) {
                        uniqueId = detail.getUniqueId();
                    } else {
                        uniqueId = null;
                    }
                    // title starts as null and keeps that value when there is no flow or no
                    // current detail.
                    if (detailFlow != null) {
                        DramaDetailData current = (DramaDetailData) detailFlow.getValue();
                        if (current != null) {
                            title = current.getTitle();
                        }
                    }
                    return androidx.compose.ui.input.pointer.p_2.l("isEpisodeUnlocked 判断集数是否解锁:: ",
                            uniqueId, " - ", title, "  设备比较LOW,默认解锁");
                }
            default:
                {
                    CoroutineScope scope = ViewModelKt.getViewModelScope(dramaPlayerViewModel);
                    // launch returns at once, so Unit is returned without waiting for the toggle
                    // work, and that work is cancelled when the view model's scope is cleared.
                    BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                            (s, c) -> new com.android.now.tellato.presentation.viewmodel.AutoUnlockToggleLambda(dramaPlayerViewModel).invoke(c));
                    return Unit.INSTANCE;
                }
        }
    }
}
