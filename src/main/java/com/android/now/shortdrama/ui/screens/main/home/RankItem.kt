/*
 * Home list entry carrying ranked dramas and a callback that switches to the ranking tab.
 */
package com.android.now.shortdrama.ui.screens.main.home

import com.android.now.shortdrama.data.model.ShortPlayModel

data class RankItem(
    val dramas: List<ShortPlayModel>,
    val onSwitchToRankingTab: () -> Unit
) : HomeItem() {
    override fun toString(): String =
        "Rank(dramas=$dramas, onSwitchToRankingTab=$onSwitchToRankingTab)"
}
