/*
 * Runs a daily check-in claim as an extension on RewardsViewModel. It returns early unless
 * loadingMutable is true, and when extraAdState is true it only logs a warning. Otherwise it reads
 * the day from tabIndexMutable, looks up that 1-based item, lets the milestone list override its
 * coins, sets claimingMutable and calls rewardUseCase.execute. A result with success true updates
 * several state holders, saves the record and opens the reward dialog, while a false result or a
 * failure logs events and sets messageMutable. Each step also sets a screen and writes a log entry
 * on AnalyticsHub.focus.
 */
package com.android.now.tellato.presentation.viewmodel

import analytics.AnalyticsHolder
import androidx.compose.ui.input.pointer.p_2
import com.android.now.tellato.presentation.viewmodel.RewardValueLog as b_2
import com.android.now.tellato.data.CheckInRecord
import com.android.now.tellato.data.CoinsChangedEvent
import com.android.now.tellato.data.local.preferences.AppPreferences
import com.android.now.tellato.data.local.preferences.PrefsLogAction
import com.android.now.tellato.ui.screens.recommend.AnalyticsEvent
import logging.AnalyticsHub
import reporting.CrashReporter
import util.BundleUtils

/**
 * from does not change the flow; it is only copied into every analytics bundle as the "from"
 * value.
 */
internal suspend fun RewardsViewModel.checkInReward(from: String) {
    val focus = AnalyticsHub.focus
    focus.setScreen("s_Reward")
    focus.log(RewardLogAction(17))

    focus.setScreen("s_Reward")
    focus.log(RewardStateAction(this, 2))

    // Continues only when loadingMutable holds exactly true; false and null both log a warning and
    // return here.
    if (loadingMutable.value != true) {
        focus.setScreen("s_Reward")
        focus.logWarning(RewardLogAction(24))
        return
    }

    // A false or null extraAdState runs the claim; true falls to the final else branch, which only
    // logs a warning.
    if (extraAdState.value != true) {
        val day = tabIndexMutable.value
        // Captured once, so the same value is logged, stored in elapsedTimeMutable and saved with
        // the record.
        val timestamp = System.currentTimeMillis()

        focus.setScreen("s_Reward")
        focus.log(CheckInRecord(day, timestamp, 2))

        // day is 1-based, so day 3 reads index 2. Day 0, or a day past the end of the list, gives
        // null, logs CoinsChangedEvent and returns before claimingMutable is set.
        val rewardItem =
            checkInItemsMutable.value.getOrNull(day - 1) ?: run {
                focus.setScreen("s_Reward")
                focus.logAction(CoinsChangedEvent(day, 19))
                return
            }

        val milestones = checkInMilestones.value
        // Example: on day 2 with milestones [10, 20, 50], the claim pays 20 whatever the item
        // holds. If milestones is null or has only one entry, the item's own coins are used.
        val rewardCoins = milestones?.getOrNull(day - 1) ?: rewardItem.coins
        // copy keeps the item's other fields, including its day, which the checks for day 1 and
        // day 7 read instead of the local day.
        val calculatedReward = rewardItem.copy(coins = rewardCoins)

        focus.setScreen("s_Reward")
        focus.log(b_2(calculatedReward, 19))

        // Marks a claim in progress. It is cleared in onSuccess, in onFailure and again in
        // finally.
        claimingMutable.value = true

        focus.setScreen("s_Reward")
        focus.log(RewardLogAction(19))

        val clickParams = BundleUtils.toBundle(
            "current_day" to calculatedReward.day.toString(),
            "reward_coins" to calculatedReward.coins.toString(),
            "from" to from
        )
        focus.setScreen("s_EventAgent")
        p_2.e("rewards_checkin_click", clickParams, focus).tracker.zzh("rewards_checkin_click", clickParams)

        try {
            // If execute throws instead of returning, neither handler runs, but finally still
            // clears claimingMutable before the exception leaves this function.
            val result = rewardUseCase.execute(
                calculatedReward.day,
                calculatedReward.coins
            )

            focus.setScreen("s_Reward")
            focus.log(RewardLogAction(20))

            result.onSuccess { reward ->
                claimingMutable.value = false

                focus.setScreen("s_Reward")
                focus.log(RewardResultAction(reward, 3))

                // Only this branch writes state and preferences; a result with success false just
                // reports the failure and sets a message.
                if (reward.success) {
                    focus.setScreen("s_Reward")
                    focus.log(PrefsLogAction(reward.currCoinCount, calculatedReward.coins, 6))

                    if (calculatedReward.day == 1) AppPreferences.incrementScore()

                    elapsedTimeMutable.value = timestamp

                    loadingMutable.value = false
                    // coins receives the day number, not a coin amount, and the same day is saved
                    // with the timestamp.
                    coins.value = day
                    AppPreferences.saveRecord(day, timestamp)

                    countMutable.value = calculatedReward.coins
                    // Next day's reward: milestone override first, then the item's own coins.
                    val nextItem = checkInItemsMutable.value.getOrNull(day)
                    // Example: after claiming day 7 of a 7-item list with 7 milestones, both
                    // lookups at index 7 return null, so the next reward shows 0.
                    nextRewardCoinsMutable.value = milestones?.getOrNull(day) ?: nextItem?.coins ?: 0
                    rewardDialog.value = true

                    focus.setScreen("s_Reward")
                    focus.log(PrefsLogAction(calculatedReward.coins, reward.currCoinCount, 7))

                    focus.setScreen("s_Reward")
                    focus.log(CoinsChangedEvent(day, 20))

                    focus.setScreen("s_Reward")
                    focus.log(RewardStateAction(this, 1))

                    val totalCheckIns = AppPreferences.readRatingCount()
                    // Both counters are read before incrementBonus runs, so a successful day-7
                    // claim reports completed_cycles without counting itself.
                    val completedCycles = AppPreferences.readBonusCount()
                    val successParams = BundleUtils.toBundle(
                        "current_day" to calculatedReward.day.toString(),
                        "reward_coins" to calculatedReward.coins.toString(),
                        "total_cycles" to totalCheckIns.toString(),
                        "completed_cycles" to completedCycles.toString(),
                        "from" to from
                    )
                    CrashReporter.logEvent(successParams, "rewards_checkin_success")

                    // The bonus count rises only for day-7 claims, and only after the success
                    // event has been logged.
                    if (calculatedReward.day == 7) AppPreferences.incrementBonus()
                } else {
                    val totalCheckIns = AppPreferences.readRatingCount()
                    val completedCycles = AppPreferences.readBonusCount()
                    val failParams = BundleUtils.toBundle(
                        "current_day" to calculatedReward.day.toString(),
                        "reward_coins" to calculatedReward.coins.toString(),
                        "total_cycles" to totalCheckIns.toString(),
                        "completed_cycles" to completedCycles.toString(),
                        "from" to from,
                        "state" to rewardState.value.name
                    )
                    CrashReporter.logEvent(failParams, "rewards_checkin_fail")

                    val errorParams = BundleUtils.toBundle(
                        "error_type" to "check_in_failed",
                        "from" to from
                    )
                    focus.setScreen("s_EventAgent")
                    focus.logWarning(AnalyticsEvent("rewards_error", errorParams, 1))
                    AnalyticsHolder.instance.tracker.zzh("rewards_error", errorParams)

                    focus.setScreen("s_Reward")
                    focus.logAction(RewardLogAction(21))
                    // Both failure paths set this same message id.
                    messageMutable.value = 2131951745
                }
            }.onFailure { e ->
                claimingMutable.value = false

                // The exception is recorded with CrashReporter here and is also reported below as
                // a rewards_error event that includes its message.
                CrashReporter.recordException(e)

                focus.setScreen("s_Reward")
                focus.logError(e, RewardLogAction(22))

                val totalCheckIns = AppPreferences.readRatingCount()
                val completedCycles = AppPreferences.readBonusCount()
                val checkInErrorParams = BundleUtils.toBundle(
                    "current_day" to calculatedReward.day.toString(),
                    "reward_coins" to calculatedReward.coins.toString(),
                    "total_cycles" to totalCheckIns.toString(),
                    "completed_cycles" to completedCycles.toString(),
                    "from" to from
                )
                CrashReporter.logEvent(checkInErrorParams, "rewards_checkin_error")

                val errorParams = BundleUtils.toBundle(
                    "error_type" to "check_in_exception",
                    "error_message" to e.message,
                    "from" to from
                )
                focus.setScreen("s_EventAgent")
                focus.logWarning(AnalyticsEvent("rewards_error", errorParams, 1))
                AnalyticsHolder.instance.tracker.zzh("rewards_error", errorParams)

                messageMutable.value = 2131951745
            }
        } finally {
            // Runs on every exit from the try block, including after a success, so claimingMutable
            // ends false even if an exception escapes a handler.
            claimingMutable.value = false

            focus.setScreen("s_Reward")
            focus.log(RewardLogAction(23))
        }
    } else {
        focus.setScreen("s_Reward")
        focus.logWarning(RewardLogAction(18))
    }
}
