package com.android.now.tellato.data.repository.drama

import android.os.Bundle
import androidx.compose.runtime.State
import com.android.now.tellato.data.resource.control.DramaDetailData

/** The exit pager's log line when a drama's card is shown (episode_player_recommend_show). */
class RecommendShowLogMessage(
    private val originalIndex: Int,
    private val drama: DramaDetailData,
    private val bundle: Bundle,
    private val currentPage: State<Int>,
) : () -> Any {
    override fun invoke(): Any =
        "recommend show: originalIndex=$originalIndex, currentPage=${currentPage.value}, dramaId=${drama.uniqueId}, bundle=$bundle"
}
