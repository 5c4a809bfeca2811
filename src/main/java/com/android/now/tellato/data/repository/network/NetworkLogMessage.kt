package com.android.now.tellato.data.repository.network

/** The success line of a reward request: 5 for the coin update. */
class NetworkLogMessage(val code: Int) : () -> Any {
    override fun invoke(): Any = when (code) {
        5 -> "updateCoin:: 请求成功"
        else -> "请求成功"
    }
}
