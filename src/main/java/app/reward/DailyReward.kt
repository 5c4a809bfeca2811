package app.reward

import com.android.now.shortdrama.data.model.CheckInState

/**
 * 每日奖励数据类
 * @param day 第几天
 * @param iconResId 奖励图标资源ID
 * @param coins 奖励金币数
 * @param checkInState 签到状态
 */
data class DailyReward(
        val day: Int,
        val iconResId: Int,
        val coins: Int,
        val checkInState: CheckInState
) {
    /** The day under the name the check-in list uses. */
    val claimDay: Int get() = day
}
