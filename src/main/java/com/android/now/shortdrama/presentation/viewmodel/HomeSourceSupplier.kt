/*
 * Builds a value from the type code. Type 0 gives a SubCategoryRecRepository, and type 1 gives a
 * DramaListRepository over a DramaRepository. Any other code gives the ids of the second-level
 * categories in uiState, from the selected one on. Type 1 passes a type-2 supplier into the repository, so category ids are
 * read from the UI state only when that supplier is called.
 */
package com.android.now.shortdrama.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import com.android.now.shortdrama.data.repository.drama.DramaListRepository
import com.android.now.shortdrama.data.repository.drama.DramaRepository
import com.android.now.shortdrama.data.repository.drama.SubCategoryRecRepository
import com.android.now.shortdrama.utils.TaggedLogger
import n9.FeedBlock
import n9.FeedRequestType

class HomeSourceSupplier(
    private val viewModel: HomeViewModel,
private val type:Int
) : () -> Any {

    override  fun invoke():Any {

        if(type==0)
        {
          return  SubCategoryRecRepository(viewModel.viewModelScope)
        }
        if (type==1)
        {
            val vm = viewModel
            val repository = DramaRepository(
                FeedRequestType.TAG, FeedBlock.CATEGORY,
                vm.dramaUseCase.repository,
                HomeSourceSupplier(vm,2)
            )
            return DramaListRepository(
                vm.viewModelScope, repository,
                TaggedLogger("s_CategoryDrama"), 20
            )
        }

        // The category list shows the first of these, so they start at the selected category.
        val categories = viewModel.uiState.value.secondCategories.drop(viewModel.pageIndex.value)
        return categories.map{it.id}
    }

}
