package com.android.now.shortdrama.ui.screens.search

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchViewModelTest {

    @Test
    fun aConfirmedSearchFindsTheDramaByItsTitleInTheContentStandIn() {
        val viewModel = SearchViewModel()
        runBlocking { SearchRequestCoroutine(viewModel, true, "Secret Contract").invoke(this) }

        assertTrue(viewModel.isSearchConfirmed.value as Boolean)
        assertFalse(viewModel.isLoading.value as Boolean)
        assertTrue(viewModel.results.any { it.data.title == "The Secret Contract" })
    }
}
