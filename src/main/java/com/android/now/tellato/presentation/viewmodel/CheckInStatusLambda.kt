/*
 * Turns stored check-in data and the view model's adsEnabled setting into today's CheckInStatus.
 */
package com.android.now.tellato.presentation.viewmodel

import app.reward.CheckInStatus

class CheckInStatusLambda(
    private val viewModel: RewardsViewModel,) {
    operator fun invoke(coins: Int, last: Long, claimed: Boolean, watched: Boolean): CheckInStatus {//签到状态
        // Both dates are yyyy-MM-dd strings in the default time zone; a last of zero or less gives
        // null, which never equals today and so yields NOT_CHECKED.
        val lastDate = if (last > 0) {java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(java.util.Date(last))} else null
        val today = java.time.LocalDate.now().toString()
        return when {
            lastDate != today -> CheckInStatus.NOT_CHECKED
            // Claimed is tested before watched, so an unclaimed day never yields
            // WATCHED_AD_NOT_CLAIM.
            !claimed -> if (viewModel.adsEnabled) CheckInStatus.WATCHED_AD_AND_CLAIM else CheckInStatus.CHECKED
            !watched -> CheckInStatus.WATCHED_AD_NOT_CLAIM
            else -> CheckInStatus.WATCHED_AD_AND_CLAIM
        }
    }
}
