/*
 * Suspend effect that acts only while editing is on: it leaves delete mode and sets the exit
 * reason to switchTab, so exit tracking reports a tab switch as the trigger.
 */
package com.android.now.tellato.ui.screens.main.mylist

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import adhost.AdHostUtils
import kotlinx.coroutines.CoroutineScope

class ExitEditModeEffect(
    private val editMyListController: MyListEditController,
    private val isEditing: State<Boolean>,
    private val exitReason: MutableState<String>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (AdHostUtils.readFlag(isEditing)) {
            editMyListController.setDeleteMode(false)
            exitReason.value = "switchTab"
        }
    }
}
