/*
 * A single function object whose type code picks the action. With 0, it logs the tapped record and
 * opens the player through the fragment's result launcher. With 1 or any other value, it deletes
 * the given id set through the view model on the IO dispatcher, using a different delete block for
 * each.
 */
package com.android.now.shortdrama.ui.screens.main.mylist

import androidx.lifecycle.viewModelScope
import com.android.now.shortdrama.data.model.DramaRecord
import com.android.now.shortdrama.data.repository.drama.DramaRecordCallback
import com.android.now.shortdrama.presentation.viewmodel.DeleteSelectedLambda
import com.android.now.shortdrama.presentation.viewmodel.DeleteSelectedRecordsLambda
import com.android.now.shortdrama.ui.screens.drama.buildPlayIntent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tracking2.AnalyticsHub

class MyListCallback(
    private val fragment: MyListFragment,
    private val type: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (type) {
        0 -> {
            // For type 0, p1 must be a DramaRecord, or this cast throws ClassCastException.
            val record = p1 as DramaRecord
            val logger = AnalyticsHub
            logger.tag("s_Short::")
            logger.log(DramaRecordCallback(record, 10))
            val context = fragment.requireContext()
            val intent = buildPlayIntent(context, record)
            // Going through activityResultLauncher means the fragment's registered callback
            // receives the result when the player returns.
            fragment.activityResultLauncher.launch(intent)
        }
        1 -> {
            // The element type is unchecked, so a set holding non-strings only fails later when
            // its elements are read.
            val keys = p1 as Set<String>
            val viewModel = fragment.viewModel
            // Because this runs on viewModelScope, the deletion outlives the fragment's view but
            // is cancelled when the view model is cleared.
            viewModel.viewModelScope.launch(
                context = Dispatchers.IO,
                block = DeleteSelectedLambda(keys, viewModel)
            )
        }
        else -> {
            val ids = p1 as Set<String>
            val viewModel = fragment.viewModel
            viewModel.viewModelScope.launch(
                context = Dispatchers.IO,
                block = { DeleteSelectedRecordsLambda(ids, viewModel)() }
            )
        }
    }
    }
}
