package com.android.now.tellato.data.repository.drama

import com.android.now.tellato.utils.AppLogUtils
import kotlinx.coroutines.CoroutineScope
import okhttp3.Response

/**
 * 上报HTTP错误响应日志的协程代码块
 */
fun responseLogLambda(
        operationName: String,
        response: Response,
        responseBody: String?
): suspend CoroutineScope.() -> Unit = {
    AppLogUtils.reportHttpCalc(
            operationName,
            "[${response.code}]$responseBody",
            response.code.toString()
    )
}
