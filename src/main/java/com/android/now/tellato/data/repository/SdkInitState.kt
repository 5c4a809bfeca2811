package com.android.now.tellato.data.repository

/**
 * SDK 初始化状态
 */
data class SdkInitState(
    val byteStatus: InitStatus,
    val jowoStatus: InitStatus
)
