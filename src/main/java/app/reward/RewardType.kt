/*
 * Lists the three reward task kinds, serialized under a fixed name independent of this package.
 */
package app.reward

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.android.now.shortdrama.data.model.RewardType")
enum class RewardType {
    LOGIN_ACCOUNT, //登录账号任务
    WATCH_TIME_MINUTES,//观看时长
    WATCH_ADS//观看广告
}
