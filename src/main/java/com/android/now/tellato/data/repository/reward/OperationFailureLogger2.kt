/*
 * Reports an IOException for a named operation without blocking the caller: the work is launched
 * in BackgroundScope, so log returns at once.
 */
package com.android.now.tellato.data.repository.reward

import com.android.now.tellato.application.BackgroundScope
import com.android.now.tellato.utils.AppLogUtils
import app.reward.LogFormatter
import kotlinx.coroutines.launch
import java.io.IOException

/**
 * 操作失败日志工具类
 * 用于记录IO异常失败
 */
object OperationFailureLogger2 {

    /**
     * 在协程中记录IO失败日志
     * @param operationName 操作名称，用于标识不同的失败操作
     * @param e IO异常对象
     */
    fun log(operationName: String, e: IOException) {
        BackgroundScope.scope.launch {
            val bytes = LogFormatter.concat4("[", e.javaClass.simpleName, "]", e.message)
            val url = LogFormatter.concat2(operationName, " onFailure")
            val name = bytes
            // The fixed code "-1" matches the code UnlockDramaCallback uses for transport
            // failures, and it is sent alongside the operation label and the exception text.
            val name1 = "-1"
            val url1 = url
            AppLogUtils.reportHttpCalc(url1, name, name1)
        }
    }
}
