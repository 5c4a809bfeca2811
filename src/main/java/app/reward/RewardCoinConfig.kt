package app.reward

import common.SignerFactory
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * @Purpose 金币奖励配置数据类
 * 包含每日签到奖励、任务奖励和消费任务的配置信息
 */
@Serializable(with = RewardCoinConfigSerializer::class)
data class RewardCoinConfig(
    val checkInCoins: List<DailyReward>,
    val rewardTask: List<RewardTaskData>,
    val consumptionTask: List<ConsumptionData>,
) {
    /**
     * With PUBLICATION, an initializer may run more than once under contention, but every thread
     * sees the first value stored. Entry 0 comes from SignerFactory(29) and is cast to a
     * List<DailyReward> serializer by RewardCoinConfigSerializer.
     */
    companion object {
        val serializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION, SignerFactory(29)),
            lazy(LazyThreadSafetyMode.PUBLICATION) {
                ListSerializer(elementSerializer = RewardTaskData.serializer())
            },
            lazy(LazyThreadSafetyMode.PUBLICATION) {
                ListSerializer(elementSerializer = ConsumptionData.serializer())
            },
        )
    }
}
