package com.android.now.shortdrama.presentation.viewmodel

import com.android.now.tellato.data.local.preferences.AppPreferences
import com.android.now.tellato.data.local.preferences.PreferenceKeys
import com.android.now.tellato.presentation.viewmodel.RewardsViewModel
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope

/**
 * Runs once the check-in extra ad has paid out: today's date is kept as the ad-watch date, which
 * the rewards page reads to know that today's extra reward was earned.
 */
class RewardClaimBlock(
    private val viewModel: RewardsViewModel,
    private val unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppPreferences.putValue(PreferenceKeys.adWatchDate, LocalDate.now().toString(), "设置广告观看日期")
        viewModel.progressMutable.value = true
    }
}
