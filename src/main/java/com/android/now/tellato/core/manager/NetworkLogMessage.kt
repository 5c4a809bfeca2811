package com.android.now.tellato.core.manager

/**
 * NetworkManager's log lines: kind 0 after a refresh, with the connect type as [detail]; kind 1
 * after a capabilities update, with the manager as [detail].
 */
class NetworkLogMessage(
    val kind: Int,
    val networkType: NetworkState2,
    val detail: Any?,
    val connected: Boolean,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> "网络状态刷新: 连接=$connected, 类型=$networkType, 方式=$detail"
        else -> "网络状态更新: 连接=$connected, 类型=$networkType, 当前=${(detail as NetworkManager).describeState()}"
    }
}
