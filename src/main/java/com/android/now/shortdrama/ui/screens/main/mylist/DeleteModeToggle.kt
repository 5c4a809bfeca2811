/*
 * Click handler that enters delete mode when type is 0 and leaves it for any other type. It sets
 * the shared delete flag first, then reports a click or cancel event with the current category and
 * selection.
 */
package com.android.now.shortdrama.ui.screens.main.mylist

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.p_2
import util.BundleUtils
import tracking2.AnalyticsHub

class DeleteModeToggle(
    private val deleteState: MutableState<Boolean>,
    private val categoryState: MutableState<Int>,
    private val selectedIdsState: MutableState<Set<String>>,
    private val type: Int
) : () -> Unit {
    operator override fun invoke() {
        when (type) {
        0 -> {
            // The event params read only the category and the selection, so setting the flag first
            // does not change what is reported.
            deleteState.value = true
            // Category 0 is reported as favarites; every other value is reported as
            // recently_watched.
            val categoryName = if (categoryState.value == 0) "favarites" else "recently_watched"
            val count: Int = selectedIdsState.value.size
            val params = BundleUtils.bundleOf(
                "category_name" to categoryName,
                "selected_count" to count.toString()
            )
            val logger = AnalyticsHub
            p_2.d(logger, "s_EventAgent", "mylist_drama_delete_click", params)
                .a.zzh("mylist_drama_delete_click", params)
        }
        else -> {
            deleteState.value = false
            val categoryName = if (categoryState.value == 0) "favarites" else "recently_watched"
            val count: Int = selectedIdsState.value.size
            val params = BundleUtils.bundleOf(
                "category_name" to categoryName,
                "selected_count" to count.toString()
            )
            val logger = AnalyticsHub
            p_2.d(logger, "s_EventAgent", "mylist_drama_delete_cancel", params)
                .a.zzh("mylist_drama_delete_cancel", params)
        }
    }
    }
}
