/*
 * Produces one of four log strings about the ForYou feed from a HomeViewModel2, chosen by
 * caseIndex. The view model's page, isFirstLoad and guideState are read inside invoke, so each
 * message shows their values at the moment invoke runs, not when the object was built.
 */
package com.android.now.shortdrama.presentation.viewmodel;

import kotlin.jvm.functions.Function0;

/** Builds the ForYou loading log messages; caseIndex picks the message. */
public final class ForYouLoadLambda implements Function0 {
    public final int caseIndex;
    public final HomeViewModel2 viewModel;

    public ForYouLoadLambda(HomeViewModel2 viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Any caseIndex other than 0, 1 or 2, for example 3, takes the default branch and gets the
        // load-more completion message.
        switch (caseIndex) {
            case 0:
                return "loadMoreForYouDramas: 开始加载更多数据，当前页=" + this.viewModel.getPage();
            case 1:
                {
                    HomeViewModel2 homeViewModel = this.viewModel;
                    return "loadForYouDramas: 数据更新完成，当前页=" + homeViewModel.getPage()
                            + ", 有更多=" + homeViewModel.isFirstLoad();
                }
            case 2:
                return "ForYou引导动画展示状态: " + this.viewModel.getGuideState().getValue();
            default:
                {
                    HomeViewModel2 homeViewModel = this.viewModel;
                    return "loadMoreForYouDramas: 数据更新完成，当前页=" + homeViewModel.getPage()
                            + ", 有更多=" + homeViewModel.isFirstLoad();
                }
        }
    }
}
