/*
 * Logs an HTTP response through AppLogUtils under the operation name with its status code, taking
 * the body as an already-read string because an OkHttp body can be consumed only once.
 */
package com.android.now.tellato.data.repository.reward

import com.android.now.tellato.utils.AppLogUtils
import okhttp3.Response
import app.reward.LogFormatter

class ResponseLogLambda(
    private val operationName: String,
    private val response: Response,
    private val responseBody: String?
) {

    suspend operator fun invoke() {
        val code = response.code
        AppLogUtils.log(
            operationName,
            LogFormatter.wrap(code, "[", "]", responseBody),
            response.code.toString()
        )
    }

}
