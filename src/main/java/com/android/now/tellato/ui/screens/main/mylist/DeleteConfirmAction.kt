/*
 * Runs when the user confirms a delete in My List. It logs a confirm event with the active
 * category and the number of selected ids, then passes the selection to the favorites or the
 * recent delete callback. After that it hides the confirm dialog, leaves delete mode and records
 * why editing ended.
 */
package com.android.now.tellato.ui.screens.main.mylist

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.p_2
import analytics.AnalyticsHub
import bundles.BundleUtils

class DeleteConfirmAction(
    val onFavoritesDelete: (Set<Any>) -> Unit,
    val onRecentDelete: (Set<Any>) -> Unit,
    val editController: MyListEditController,
    val selectedCategory: MutableState<Int>,
    val selectedIds: MutableState<Set<Any>>,
    val confirmVisible: MutableState<Boolean>,
    val exitReason: MutableState<String>
) : () -> Unit {

    override fun invoke() {
        // Category 0 is logged as favorites, and any other value is logged as recently watched,
        // matching the branch below.
        val categoryName = if (selectedCategory.value == 0) "favarites" else "recently_watched"
        val bundle = BundleUtils.createBundle(
            "category_name" to categoryName,
            "selected_count" to selectedIds.value.size.toString()
        )
        p_2.d(AnalyticsHub.instance, "s_EventAgent", "mylist_drama_delete_confirm", bundle).a
            .zzh("mylist_drama_delete_confirm", bundle)
        if (selectedCategory.value == 0) {
            onFavoritesDelete(selectedIds.value)
        } else {
            onRecentDelete(selectedIds.value)
        }
        confirmVisible.value = false
        editController.setDeleteMode(false)
        exitReason.value = "delete_confirm"
    }
}
