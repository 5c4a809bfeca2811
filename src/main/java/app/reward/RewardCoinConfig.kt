package app.reward

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * @Purpose 金币奖励配置数据类
 * 包含每日签到奖励、任务奖励和消费任务的配置信息
 */
@Serializable(with = RewardCoinConfigSerializer::class)
data class RewardCoinConfig(
    val checkInCoins: List<Int>,
    val rewardTask: List<RewardTaskData>,
    val consumptionTask: List<ConsumptionData>,
) {
    /**
     * With PUBLICATION, an initializer may run more than once under contention, but every thread
     * sees the first value stored. Entry 0 is the List<Int> serializer of
     * the daily check-in coins.
     */
    companion object {
        val serializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(Int.serializer()) },
            lazy(LazyThreadSafetyMode.PUBLICATION) {
                ListSerializer(elementSerializer = RewardTaskData.serializer())
            },
            lazy(LazyThreadSafetyMode.PUBLICATION) {
                ListSerializer(elementSerializer = ConsumptionData.serializer())
            },
        )
    }
}
