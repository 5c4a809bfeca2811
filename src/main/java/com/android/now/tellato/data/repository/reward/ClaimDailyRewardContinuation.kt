/*
 * Keeps an operation name and an IOException, so that run can later report "<name> onFailure",
 * "[ExceptionClass]message" and "-1" through AppLogUtils.reportHttpCalc.
 */
package com.android.now.tellato.data.repository.reward

import com.android.now.tellato.utils.AppLogUtils
import java.io.IOException

private class ClaimDailyRewardContinuation(
    private val operationName: String, private val e: IOException
) {
    suspend fun run() {
        // 上报网络请求失败信息
        AppLogUtils.reportHttpCalc(
            "$operationName onFailure",
            "[${e::class.java.simpleName}]${e.message}",
            "-1"
        )
    }
}
