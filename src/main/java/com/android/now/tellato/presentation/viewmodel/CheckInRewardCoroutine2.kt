/*
 * Stops at once if the dialog flag is set. Otherwise it compares the day of the stored timestamp
 * with today and only shows the check-in extra ad when the two match.
 */
package com.android.now.tellato.presentation.viewmodel

import app.adapter.WrapperDispatcher
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import tracking2.AnalyticsHub

/** 当天已签到时展示签到额外广告 */
class CheckInRewardCoroutine2(private val viewModel: RewardsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val tracker = AnalyticsHub.instance
        tracker.tag("s_Reward")
        tracker.debug(IntCallbackAction(7))
        tracker.tag("s_Reward")
        tracker.debug(RewardStateAction(viewModel, 8))
        if (viewModel.dialogMutable.value) {
            tracker.tag("s_Reward")
            tracker.warn(IntCallbackAction(8))
            return
        }
        // A timestamp of zero or less means there is no record and yields null, which never equals
        // today's string, so the method returns early. SimpleDateFormat uses the default time
        // zone, the same zone LocalDate.now() reads, so both strings describe a calendar day in
        // one zone.
        val date = viewModel.elapsedTimeMutable.value.let { if (it > 0) Date(it) else null }?.let {
            // 与 LocalDate.toString() 的 ISO 数字格式保持一致
            val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            formatter.format(it)
        }
        val realDate = LocalDate.now().toString()
        val isSameDayList = date == realDate
        tracker.tag("s_Reward")
        tracker.debug(DateCheckAction(date, realDate, isSameDayList, 1))
        if (!isSameDayList) {
            tracker.tag("s_Reward")
            tracker.warn(IntCallbackAction(9))
            return
        }
        tracker.tag("s_Reward")
        tracker.debug(IntCallbackAction(10))
        viewModel.adManager.showAd("checkInExtraAd", WrapperDispatcher(viewModel, 14))
    }
}
