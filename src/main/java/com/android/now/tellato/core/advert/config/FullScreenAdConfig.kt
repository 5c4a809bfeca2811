package com.android.now.tellato.core.advert.config

/**
 * 广告相关配置
 */
data class FullScreenAdConfig(
    val dailyTimes: Int?,  //  每天最多展示广告次数
    val interval: Int?,    // 两次之间的间隔
    val timeoutSeconds: Int?,  // 广告展示超时 单位秒
    val adType: String?,  // 配置广告类型
    val delayShowAd: Boolean?, // 是否延时展示广告
)
