/*
 * A click handler whose kind picks one of three behaviours over the same callback and stateValue.
 * stateValue holds a Boolean, a SearchStep or a Number, depending on kind.
 */
package com.android.now.shortdrama.ui.components.search

import analytics.AnalyticsHub
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.p_2
import com.android.now.shortdrama.ui.screens.drama.SearchStep
import util.BundleUtils

/**
 * kind 0: 执行回调并将状态置为 false
 * kind 1: 第一步时切换到第二步，否则执行回调
 * 其他: 执行回调并上报空列表按钮点击
 */
class SearchActionCallback(
    private val callback: (() -> Unit)?,
    private val stateValue: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                callback?.invoke()
                // This runs even when callback is null, so kind 0 always leaves stateValue at
                // false.
                stateValue.value = false
            }
            1 -> {
                val selected = stateValue.value
                if (selected == SearchStep.FIRST) {
                    stateValue.value = SearchStep.SECOND
                } else {
                    // Any step other than FIRST, null included, needs a non-null callback, or the
                    // !! throws.
                    callback!!.invoke()
                }
            }
            else -> {
                callback!!.invoke()

                // 上报空列表按钮点击
                val type = (if ((stateValue.value as Number).toInt() == 0) "favarites" else "recently_watched")
                val bundle = BundleUtils.bundleOf("category_name" to type)
                p_2.d(AnalyticsHub.instance, "s_EventAgent", "mylist_empty_button_click", bundle).a
                    .zzh("mylist_empty_button_click", bundle)
            }
        }
    }
}
