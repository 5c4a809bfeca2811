/*
 * Forwards each clicked id to the edit controller, adding it to or removing it from the selection.
 */
package com.android.now.shortdrama.ui.screens.main.mylist

class SelectionToggle(
    private val selectionState: MyListEditController,
    private val type: Int
) : (String) -> Unit {
    override fun invoke(id: String) {
        selectionState.toggleSelection(id)
    }
}
