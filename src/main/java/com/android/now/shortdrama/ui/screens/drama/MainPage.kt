package com.android.now.shortdrama.ui.screens.drama

import com.android.now.shortdrama.presentation.viewmodel.HomeViewModel

/** Makes [page] the main screen's current page (its selected tab); the main pager follows it. */
fun HomeViewModel.setCurrentPage(page: Int) {
    selectedTabFlow.value = page
}
