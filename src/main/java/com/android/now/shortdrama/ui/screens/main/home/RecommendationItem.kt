/*
 * Home list entry pairing a recommendation category with a background index; toString prints both
 * fields.
 */
package com.android.now.shortdrama.ui.screens.main.home

import app.reward.RecommendCategory

data class RecommendationItem(
    val recommendation: RecommendCategory,
    val backgroundIndex: Int
) : HomeItem() {
    override fun toString(): String =
        "Recommendation(recommendation=$recommendation, backgroundIndex=$backgroundIndex)"
}
