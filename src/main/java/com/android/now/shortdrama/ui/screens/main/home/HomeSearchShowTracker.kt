/*
 * Sends the home_search_show analytics event, with no parameters, on each invoke() call.
 */
package com.android.now.shortdrama.ui.screens.main.home

import analytics.AnalyticsHub
import androidx.compose.ui.input.pointer.p_2

/**
 * 记录搜索展示
 */
class HomeSearchShowTracker {
    operator fun invoke() {
        p_2.d(AnalyticsHub, "s_EventAgent", "home_search_show", null).a
            .zzh("home_search_show", null)
    }
}
