/*
 * Value object for one coin update: the coin amount, the task name and the operation. Two
 * instances are equal when all three fields match.
 */
package app.reward

/**
 * 描述：金币更新数据类
 */
class RewardRequest(
    /**
     * 描述：金币数量
     */
    val coinCount: Int,

    /**
     * 描述：任务名称
     */
    val taskName: String,

    /**
     * 描述：操作类型
     */
    val operation: SwipeDirection
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RewardRequest) return false

        return coinCount == other.coinCount &&
                taskName == other.taskName &&
                operation == other.operation
    }

    override fun hashCode(): Int {
        // The hash mixes the same three fields that equals compares, in the same order, so equal
        // requests always hash alike.
        var result = coinCount
        result = 31 * result + taskName.hashCode()
        result = 31 * result + operation.hashCode()
        return result
    }

    override fun toString(): String {
        return "CoinUpdateConfig(coinCount=$coinCount, taskName=$taskName, operation=$operation)"
    }
}
