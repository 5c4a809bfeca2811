/*
 * Reports an HTTP response with the status code in brackets before the body, and passes that code
 * as text too, so code 200 gives "[200]" plus body and "200".
 */
package com.android.now.shortdrama.data.repository.drama

import com.android.now.shortdrama.utils.AppLogUtils
import network.HttpResponse

class ResponseLogLambda3(
    private val operationName: String,
    private val response: HttpResponse,
    private val responseBody: String
) {
    suspend operator fun invoke() {
        AppLogUtils.reportHttpCalc(
            operationName,
            "[${response.code}]$responseBody",
            response.code.toString()
        )
    }
}
