package com.android.now.tellato.data.repository.network

/** The success line of a reward request: 1 for check-in, 3 for the coin balance. */
class ClearLogAction(val code: Int) : () -> Any {
    override fun invoke(): Any = when (code) {
        1 -> "checkIn:: 请求成功"
        3 -> "syncUserCoin:: 请求成功"
        else -> "请求成功"
    }
}
