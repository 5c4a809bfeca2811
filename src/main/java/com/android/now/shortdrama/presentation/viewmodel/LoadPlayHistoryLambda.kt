/*
 * Loads the daily check-in state from AppPreferences into the RewardsViewModel flows and chooses
 * the reward tab. It then launches follow-up coroutines for the reset or load of check-in data and
 * for play history. Those launches are not awaited. The catch only covers the synchronous steps;
 * on any failure it logs and launches resetRewardLambda.
 */
package com.android.now.shortdrama.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import com.android.now.shortdrama.data.local.preferences.AppPreferences
import com.bumptech.glide.d_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tracking2.AnalyticsHub
import java.time.LocalDate

class LoadPlayHistoryLambda(
    private val viewModel: RewardsViewModel
) {
    suspend fun invoke() {
        try {

            AnalyticsHub.v("s_Task")
            AnalyticsHub.s { "loadData" }

            val checkIn = AppPreferences.instance.readCounter()

            viewModel.elapsedTimeMutable.value=checkIn.checkInTimestamp

            // Maps the running count onto a 1–7 cycle: 7 gives 7 and 8 gives 1. A count of 0 gives
            // (-1 % 7) + 1 = 0, because Kotlin's remainder keeps the dividend's sign.
            val dayIndex = (checkIn.checkInNumber - 1) % 7 + 1

viewModel.coinsMutable.value=dayIndex

            AnalyticsHub.v("s_Task")
            AnalyticsHub.s { "checkin:${checkIn}" }

            val lastDate = AppPreferences.instance.readPayload()

            val today = LocalDate.now().toString()

            AnalyticsHub.v("s_Task")
            AnalyticsHub.s { "last: ${lastDate}  now:${today}" }

            // Compares the stored value with today's ISO date (yyyy-MM-dd). A match sets both the
            // dialog and progress flags to true.
            val show = (lastDate == today)

            viewModel.dialogMutable.value=show

            viewModel.progressMutable.value=show

            AnalyticsHub.v("s_Task")
            AnalyticsHub.s { "checkin show: ${!show}" }

            val tab = d_2.p(checkIn.checkInNumber, checkIn.checkInTimestamp)
            AnalyticsHub.v("s_Task")
            AnalyticsHub.s { "tabIndex: ${tab}" }

            // A result of -1 launches checkInResetLambda and sets the tab to 1; any other result
            // is used as the tab index.
            if (tab == -1) {
                AnalyticsHub.v("s_Reward")
                AnalyticsHub.s { "自动重置7天" }
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    checkInResetLambda(viewModel)
                }
                viewModel.tabIndexMutable.value= 1
            }else
            {
                viewModel.tabIndexMutable.value=tab
            }

            AnalyticsHub.v("s_Task")
            AnalyticsHub.s { "reword tab ${checkIn.checkInTimestamp} ${tab}  1" }

            // A zero timestamp means no check-in was stored, so reward data is reset. Otherwise
            // the existing check-in data is loaded.
            if (checkIn.checkInTimestamp == 0L) {
                AnalyticsHub.v("s_Task")
                AnalyticsHub.s { "首次进入/重置7天" }
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    resetRewardLambda(viewModel)
                }
            } else {
                AnalyticsHub.v("s_Task")
                AnalyticsHub.s { "加载9天数据" }
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    checkInLoadLambda(viewModel)
                }
            }

            AnalyticsHub.v("s_Task")
            AnalyticsHub.s { "play history data" }
            // Play history is loaded on the Main dispatcher, unlike the IO launches above.
            viewModel.viewModelScope.launch(Dispatchers.Main) {

                playHistoryLambda(viewModel)
            }

            AnalyticsHub.v("s_Task")
            AnalyticsHub.s { "2" }
        } catch (e: Exception) {
            AnalyticsHub.v("s_Task")
            AnalyticsHub.t(e) { "loadData failed" }
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                resetRewardLambda(viewModel)
            }
        }
    }

}
