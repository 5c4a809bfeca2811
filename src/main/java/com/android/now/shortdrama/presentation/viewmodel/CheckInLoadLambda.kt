/*
 * Runs one check-in load pass on the RewardsViewModel. It snapshots coins and elapsedTime and sets
 * tabIndex from d_2.p, launching CheckInResetLambda when that returns -1. When coins exceed 7 it
 * clears the stored record and both dialogs, and it finally sets showLoading from the snapshot's
 * date and the tab value. Analytics events tagged s_Reward are logged between the steps.
 */
package com.android.now.shortdrama.presentation.viewmodel

import androidx.compose.foundation.pager.j0_2
import androidx.lifecycle.viewModelScope
import com.android.now.shortdrama.data.CheckInRecord
import com.android.now.shortdrama.data.CoinsChangedEvent
import com.android.now.shortdrama.data.local.preferences.AppPreferences
import com.bumptech.glide.d_2
import logging.AnalyticsHub
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CheckInLoadLambda(private val viewModel: RewardsViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val logAction1 = RewardStepAction(26)
        AnalyticsHub.logger.tag("s_Reward")
        AnalyticsHub.logger.log(logAction1)
        // Both values are read once here, and later steps keep using these snapshots even after
        // coins is set to 0 and a zero record is saved below.
        val currentCoins = viewModel.coins.value
        val lastCheckTime = viewModel.elapsedTime.value
        val now = System.currentTimeMillis()
        val recordAction = CheckInRecord(currentCoins, lastCheckTime, 3)
        AnalyticsHub.logger.tag("s_Reward")
        AnalyticsHub.logger.log(recordAction)
        val newTabIndex = d_2.p(currentCoins, lastCheckTime)
        val coinsChangeAction1 = CoinsChangedEvent(newTabIndex, 26)
        AnalyticsHub.logger.tag("s_Reward")
        AnalyticsHub.logger.log(coinsChangeAction1)
        if (newTabIndex == -1) {
            val logAction2 = RewardStepAction(27)
            AnalyticsHub.logger.tag("s_Reward")
            AnalyticsHub.logger.log(logAction2)
            // The reset runs in viewModelScope on the IO dispatcher and is not awaited, so
            // tabIndex is set to 1 here regardless of when the reset finishes.
            viewModel.viewModelScope.launch(Dispatchers.IO, block = CheckInResetLambda(viewModel))
            viewModel.tabIndex.value = 1
        } else {
            viewModel.tabIndex.value = newTabIndex
        }
        val checkAction1 = j0_2(currentCoins, viewModel, 8)
        AnalyticsHub.logger.tag("s_Reward")
        AnalyticsHub.logger.log(checkAction1)
        // Tests the coin snapshot: 8, for example, clears coins, hides both dialogs and saves a
        // zero record, while 7 leaves them unchanged.
        if (currentCoins > 7) {
            val logAction3 = RewardStepAction(28)
            AnalyticsHub.logger.tag("s_Reward")
            AnalyticsHub.logger.log(logAction3)
            viewModel.coins.value = 0
            viewModel.showWheelDialog.value = false
            viewModel.showRewardDialog.value = false
            AppPreferences.instance.saveRecord(0, 0L)
        }
        val lastDate = if (lastCheckTime > 0L) Date(lastCheckTime) else null
        val lastDateStr = lastDate?.let {
            SimpleDateFormat("yyyy-MM-dd", Locale.US).format(it)
        }
        val todayStr = LocalDate.now().toString()
        val isToday = lastDateStr == todayStr
        val dateAction1 = RewardDateAction(lastDateStr, todayStr, isToday, 0)
        AnalyticsHub.logger.tag("s_Reward")
        AnalyticsHub.logger.log(dateAction1)
        // showLoading is true only when the last check time is not today and newTabIndex is at
        // most 7, so a -1 result on a new day, for example, shows loading.
        val loadingState = isToday || newTabIndex > 7
        viewModel.showLoading.value = !loadingState
        val checkAction2 = RewardStateAction(viewModel, 7)
        AnalyticsHub.logger.tag("s_Reward")
        AnalyticsHub.logger.log(checkAction2)
        val logAction4 = RewardStepAction(29)
        AnalyticsHub.logger.tag("s_Reward")
        AnalyticsHub.logger.log(logAction4)
    }
}
