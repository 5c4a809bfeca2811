package com.android.now.tellato.presentation.viewmodel

/** HomeViewModel's lazy repositories: 0 the sub-category recommendations, 1 the category list. */
typealias HomeLazyInitializer = com.android.now.shortdrama.presentation.viewmodel.HomeSourceSupplier
