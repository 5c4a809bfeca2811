/*
 * Builds the daily check-in reward list for display. It logs two analytics events, then takes each
 * reward's coin amount from daySettings where present, picks an icon id by that amount's rank, and
 * sets each reward's check-in state from registeredDay, nextDay and whether lastUpdated falls on
 * today. The output keeps the input's order and size, and each input item is replaced by a copy
 * rather than changed.
 */
package com.android.now.shortdrama.presentation.viewmodel

import com.android.now.shortdrama.data.model.CheckInState
import logging.AnalyticsHub
import reward.DailyBonusConfig
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class CheckInItemsLambda(private val viewModel: RewardsViewModel) :
    suspend (List<DailyBonusConfig>, List<Int>?, Int, Int, Long) -> List<DailyBonusConfig> {
    override suspend fun invoke(
        dailyRewards: List<DailyBonusConfig>,
        daySettings: List<Int>?,
        registeredDay: Int,
        nextDay: Int,
        lastUpdated: Long
    ): List<DailyBonusConfig> {
        val logAction1 = RewardLogAction(25)
        AnalyticsHub.logger.tag("s_Reward")
        AnalyticsHub.logger.log(logAction1)
        val showAction = ListShowEvent(registeredDay, daySettings, nextDay, lastUpdated)
        AnalyticsHub.logger.tag("s_Reward")
        AnalyticsHub.logger.log(showAction)
        // A lastUpdated of zero or less gives null and so isToday false. The formatted date and
        // LocalDate.now() both use the default time zone and the yyyy-MM-dd form, so equal strings
        // mean the same calendar day.
        val lastDate = if (lastUpdated > 0L) Date(lastUpdated) else null
        val lastDateStr = lastDate?.let {
            SimpleDateFormat("yyyy-MM-dd", Locale.US).format(it)
        }
        val today = LocalDate.now().toString()
        val isToday = lastDateStr == today
        val resultList = ArrayList<DailyBonusConfig>(dailyRewards.size)
        for ((index, item) in dailyRewards.withIndex()) {
            // Falls back to the reward's own coins when daySettings is null or shorter than
            // dailyRewards.
            val coinValue = daySettings?.getOrNull(index) ?: item.coins
            val coinList = daySettings ?: emptyList()
            // The icon depends on the rank of the coin amount among all day settings
            val newItem = if (coinList.isEmpty() || coinList.size == 1) {
                item.copy(coins = coinValue, iconResId = 2131755051)
            } else {
                val sortedList = coinList.sortedDescending()
                // indexOf returns the first match, so equal amounts share a rank, and a fallback
                // amount not in the list gives -1 and the else icon id; for example, settings [10,
                // 30, 20] give day 2 rank 0 and day 3 rank 1.
                val rank = sortedList.indexOf(coinValue)
                val iconRes = when (rank) {
                    0 -> 2131755054
                    1 -> 2131755052
                    else -> 2131755051
                }
                item.copy(coins = coinValue, iconResId = iconRes)
            }
            val dayNum = item.claimDay
            // The first matching branch wins, so a day at or before registeredDay is CHECKED even
            // if it equals nextDay; for example, registeredDay 3, nextDay 4 and an update today
            // make days 1 to 4 CHECKED and later days PENDING.
            val updatedItem = when {
                dayNum <= registeredDay -> newItem.copy(checkInState = CheckInState.CHECKED)
                dayNum == nextDay && !isToday -> newItem.copy(checkInState = CheckInState.PENDING)
                dayNum == nextDay && isToday -> newItem.copy(checkInState = CheckInState.CHECKED)
                else -> newItem.copy(checkInState = CheckInState.PENDING)
            }
            resultList.add(updatedItem)
        }
        return resultList as List<DailyBonusConfig>
    }
}
