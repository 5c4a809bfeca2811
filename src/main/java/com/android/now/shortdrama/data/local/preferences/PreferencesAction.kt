package com.android.now.shortdrama.data.local.preferences

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.android.now.tellato.presentation.viewmodel.RewardTaskClickHandler
import com.android.now.tellato.presentation.viewmodel.RewardsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The rewards centre's click actions that the first commit's DeferredStringLambda holds as its
 * variants 8 (a task's button: RewardTaskClickHandler) and 9 (a star of the rating panel), with
 * the same constructor order. DeferredStringLambda's other variants wait on the player and
 * carousel areas; once it compiles it takes this class's place.
 */
class PreferencesAction(val first: Any?, val second: Any?, val intValue: Int, val number: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (number == 8) {
            val viewModel = first as RewardsViewModel
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                RewardTaskClickHandler(viewModel, intValue, second as android.content.Context)()
            }
        } else {
            val onValueChange = first as (Any?) -> Any?
            val count = intValue + 1
            (second as MutableState<Int>).value = count
            onValueChange(count)
        }
    }
}
