/*
 * Reports a non-success HTTP reply for a named operation in BackgroundScope, sending the status
 * code both inside the message and as a separate string.
 */
package com.android.now.tellato.data.repository.reward

import com.android.now.tellato.application.BackgroundScope
import com.android.now.tellato.utils.AppLogUtils
import app.reward.LogFormatter
import kotlinx.coroutines.launch
import okhttp3.Response

/**
 * 响应体日志工具类
 * 用于记录HTTP响应体信息
 */
object ResponseBodyLogger2 {

    /**
     * 在协程中记录响应体日志
     * @param operationName 操作名称，用于标识不同的响应操作
     * @param response HTTP响应对象
     * @param responseBodyString 响应体字符串
     */
    fun log(operationName: String, response: Response, responseBodyString: String?) {
        // The body text is a parameter because a response body cannot be read twice. The launched
        // block reads only response.code from the response, after log has already returned.
        BackgroundScope.scope.launch {
            val name = LogFormatter.concatIntWithStrings(response.code, "[", "]", responseBodyString)
            val url = operationName
            val name1 = response.code.toString()
            val url1 = url
            AppLogUtils.reportHttpCalc(url1, name, name1)
        }
    }
}
