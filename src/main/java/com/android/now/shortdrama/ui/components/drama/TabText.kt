package com.android.now.shortdrama.ui.components.drama

import androidx.compose.runtime.Composable
import com.android.now.shortdrama.ui.components.TabList

/** The home pager's tab labels: the row of [tabs] with [selectedIndex] highlighted. */
@Composable
fun TabText(tabs: List<String>, selectedIndex: Int, onTabClick: (Int) -> Unit) {
    TabList(tabs = tabs, selectedIndex = selectedIndex, onTabSelected = onTabClick)
}
