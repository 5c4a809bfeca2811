/*
 * Collects the view model's selected tab and passes each value to HomeDialogCollector with mode 1.
 */
package com.android.now.shortdrama.ui.screens.main.home

suspend fun HomeFragment.RecommendFlowCollector() {
    viewModel.selectedTab.collect(HomeDialogCollector(this, 1))
}
