/*
 * Holds the My List delete-mode flag and the set of selected ids as state flows for the UI to
 * observe. Leaving delete mode also empties the selection, and toggling adds or removes a single
 * id.
 */
package com.android.now.shortdrama.ui.screens.main.mylist

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class MyListEditController {
    val deleteMode: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val selectedIds: MutableStateFlow<Set<String>> = MutableStateFlow(emptySet<String>())
    val selectedTab: MutableStateFlow<Int> = MutableStateFlow(0)

    fun setDeleteMode(enabled: Boolean) {
        deleteMode.value = enabled
        // Only turning the mode off clears the selection; turning it on keeps whatever ids are
        // already selected.
        if (!enabled) {
            selectedIds.update { emptySet<String>() }
        }
    }

    fun toggleSelection(id: String) {
        // update retries the lambda if the set changes concurrently, so a toggle is never lost.
        // Toggling the same id twice restores the original set.
        selectedIds.update { currentSet: Set<String> ->
            if (currentSet.contains(id)) currentSet - id
            else currentSet + id
        }
    }
}
