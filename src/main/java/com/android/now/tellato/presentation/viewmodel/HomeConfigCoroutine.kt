package com.android.now.tellato.presentation.viewmodel

import com.android.now.shortdrama.data.repository.drama.DramaRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/** Loads the category list into the home state (the category page's tabs). A failure leaves it empty. */
class HomeConfigCoroutine(private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.dramaUseCase.repository as DramaRepositoryImpl
        repository.fetchCategoryList().onSuccess { categories ->
            viewModel._uiState.update { it.copy(secondCategories = categories) }
        }
    }
}
