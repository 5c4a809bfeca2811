/*
 * Handles tab selection on the home view model as a one-argument callback that takes the tab
 * index. Mode 0 passes the index to headTabFlow. Any other mode passes it to bottomTabFlow and
 * then starts the preload for that bottom tab. That path reads the current HomeUiState and the
 * head tab to decide whether a category also needs preloading.
 */
package com.android.now.tellato.ui.screens.main.home;

import androidx.lifecycle.x0_2;

import com.android.now.tellato.data.resource.control.CategoryInfo;
import com.android.now.shortdrama.presentation.viewmodel.HomeUiState;
import com.android.now.tellato.presentation.viewmodel.HomeViewModel;
import com.android.now.tellato.presentation.viewmodel.HomeConfigCoroutine;

import messages.PendingMessages;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.StateFlow;

public final class TabSelectionHandler implements Function1 {
    public final int mode;
    public final HomeViewModel viewModel;

    public TabSelectionHandler(HomeViewModel homeViewModel, int i) {
        this.mode = i;
        this.viewModel = homeViewModel;
    }

    @Override
	public final Object invoke(Object obj) {
        int mode = this.mode;
        HomeViewModel viewModel = this.viewModel;
        Integer num = (Integer) obj;
        switch (mode) {
            case 0:
                // Unboxing here throws NullPointerException for a null index before the flow is
                // touched.
                num.intValue();
                viewModel.getHeadTabFlow().setValue(num);
                return Unit.INSTANCE;

            default:
                int intValue = ((Integer) num).intValue();
                StateFlow x1Var = viewModel.getUiState();
                // The flow is updated first, so the new bottom tab is recorded even when the index
                // matches no preload branch.
                viewModel.getBottomTabFlow().setValue(num);
                // Index 0 preloads dramaRepository, 1 rewardRepository and 2 feedRepository. Index
                // 3 launches HomeConfigCoroutine (the category list load) on the view model's scope with the main
                // dispatcher. Any other value only updates the flow.
                if (intValue != 0) {
                    if (intValue != 1) {
                        if (intValue != 2) {
                            if (intValue == 3) {
                                CoroutineScope viewModelScope = x0_2.h(viewModel);
                                kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getIO();
                                kotlinx.coroutines.h0_2.o(viewModelScope, Dispatchers.getMain(), null, new HomeConfigCoroutine(viewModel), 2);
                                // The category preload runs only when second categories exist and
                                // the head tab is 0. For example, bottom tab 3, head tab 0 and
                                // categories [A, B] preload A's id, provided the category list is
                                // still empty.
                                if (!((HomeUiState) x1Var.getValue()).getSecondCategories().isEmpty()) {
                                    if (((Number) viewModel.getHeadTabFlow().getValue()).intValue() == 0) {
                                        // uiState is read again here, not cached, so the latest
                                        // value is seen. The coroutine launched above may still be
                                        // running at this point.
                                        CategoryInfo info = (CategoryInfo) CollectionsKt.firstOrNull(((HomeUiState) x1Var.getValue()).getSecondCategories());
                                        if (info != null && viewModel.getRepository().isListEmpty()) {
                                            PendingMessages.preloadCategory(viewModel.getRepository(), info.getId(), true);
                                        }
                                    }
                                }
                            }
                        } else {
                            viewModel.getFeedRepository().startPreload(true);
                        }
                    } else {
                        viewModel.getRewardRepository().startPreload(true);
                    }
                } else {
                    viewModel.getDramaRepository().startPreload(true);
                }
                return Unit.INSTANCE;
        }
    }
}
