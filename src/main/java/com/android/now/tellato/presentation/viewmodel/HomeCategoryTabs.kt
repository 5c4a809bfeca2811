package com.android.now.tellato.presentation.viewmodel

/** The home category page's tabs (the second-level categories). */
data class HomeCategoryTabs(val items: List<com.android.now.shortdrama.data.resource.control.CategoryInfo>)
