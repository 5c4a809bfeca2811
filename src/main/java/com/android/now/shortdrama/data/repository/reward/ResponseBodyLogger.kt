/*
 * Logs an HTTP response through AppLogUtils under the operation name, with its status code and
 * body.
 */
package com.android.now.shortdrama.data.repository.reward

import com.android.now.shortdrama.utils.AppLogUtils
import app.reward.LogFormatter
import http.HttpResponse

class ResponseBodyLogger(
    private val operationName: String,
    private val response: HttpResponse,
    private val responseBody: String
) {
    fun log() {
        // The status goes both into the formatted resp text and, as a string, into the code field.
        AppLogUtils.logApiResult(
            apiName = operationName,
            resp = LogFormatter.joinWithCode(response.code, "[", "]", responseBody),
            code = response.code.toString()
        )
    }
}
