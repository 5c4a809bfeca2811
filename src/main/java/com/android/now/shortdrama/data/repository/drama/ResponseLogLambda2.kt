/*
 * Sends one request's operation name, a string built from the response code and body, and the code
 * alone as text to AppLogUtils.reportHttpCalc when invoke runs.
 */
package com.android.now.shortdrama.data.repository.drama

import com.android.now.shortdrama.utils.AppLogUtils
import models.StringHelper
import net.HttpResponse

/**
 * 记录一次请求的操作名、响应码与响应体
 */
class ResponseLogLambda2(
    private val operationName: String,
    private val response: HttpResponse,
    private val responseBody: String
) {
    fun invoke() {
        AppLogUtils.reportHttpCalc(
            operationName,
            StringHelper.concat(response.code, "[", "]", responseBody),
            response.code.toString()
        )
    }
}
