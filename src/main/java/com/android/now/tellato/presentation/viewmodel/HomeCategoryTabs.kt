package com.android.now.tellato.presentation.viewmodel

/** The labels of the home category page's tabs. */
data class HomeCategoryTabs(val items: List<String>)
