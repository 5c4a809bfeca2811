package com.android.now.shortdrama.ui.screens.drama

/**
 * 播放信息数据类
 */
data class PlayInfo(
    val fileId: String?,
    val playerSign: String?,
    val expireTime: Long?
)
