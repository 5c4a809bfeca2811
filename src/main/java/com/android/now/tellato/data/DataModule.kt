package com.android.now.tellato.data

/** The two home lists besides the view model's four: the new releases and the category list. */
object DataModule {
    val primaryDramaList get() = RepositoryProvider.newReleaseRepository
    val secondaryDramaList get() = RepositoryProvider.categoryRepository
}
