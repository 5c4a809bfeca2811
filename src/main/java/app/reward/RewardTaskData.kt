/*
 * Holds one reward task's settings and progress as a serializable record, and derives its display
 * values when each instance is built: a button label from the status, an icon from the reward
 * type, and a localized description. The description reads strings through the shared app context,
 * so that context must be set before any instance is created or decoded. The getters at the end
 * expose the same fields under other names.
 */
package app.reward

import app.common.AppContextHolder
import com.android.now.shortdrama.R
import com.android.now.shortdrama.data.model.TaskResetCycleSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.android.now.shortdrama.data.model.RewardTaskData")
data class RewardTaskData(
    val taskName: String = "",
    @Serializable(with = RewardRemoteSource::class)
    val rewardType: RewardType,
    val rewardCoins: Int, // 奖励积分
    val rewardAmount: Int = 0, //奖励数量
    val maxCompletedCount: Int = 1, // 最大完成次数
    @Serializable(with = TaskResetCycleSerializer::class)
    val resetCycle: ResetCycle = ResetCycle.DAILY, // 刷新方式
    val rewardState: FinalStatus = FinalStatus.NORMAL,
    val completeCount: Int = 0
) {
    /**
     * Computed once in the constructor, so a copy with a new rewardState gets a fresh label; for
     * example, COMPLETED gives "claim".
     */
    val buttonState: String = when (rewardState) {
        FinalStatus.NORMAL -> {
            "get"
        }

        FinalStatus.COMPLETED -> {
            "claim"
        }

        FinalStatus.FINISH -> {
            "finish"
        }
    }

    val taskIconRes: Int = when (rewardType) {
        RewardType.WATCH_ADS -> R.drawable.ic_task_ads
        RewardType.LOGIN_ACCOUNT -> R.drawable.ic_task_login
        RewardType.WATCH_TIME_MINUTES -> R.drawable.ic_task_time
    }

    val desc: String = when (rewardType) {
        RewardType.WATCH_ADS -> {
            // The shown count is capped at the limit: with completeCount 5 and maxCompletedCount
            // 3, the text gets 3 and 3.
            AppContextHolder.context.getString(
                R.string.reward_task_desc_watch_ads,
                completeCount.coerceAtMost(maxCompletedCount),
                maxCompletedCount
            )
        }

        RewardType.LOGIN_ACCOUNT -> {
            AppContextHolder.context.getString(R.string.reward_task_login)
        }

        RewardType.WATCH_TIME_MINUTES -> {
            AppContextHolder.context.getString(
                R.string.reward_task_desc_watch_minutes,
                rewardAmount
            )
        }
    }

    // The names the watch-ads steps read the task by.
    val id: String get() = taskName
    val type: RewardType get() = rewardType
    val status: FinalStatus get() = rewardState
    val adCount: Int get() = completeCount
    val dailyLimit: Int get() = maxCompletedCount
    val amount: Int get() = rewardAmount
}
