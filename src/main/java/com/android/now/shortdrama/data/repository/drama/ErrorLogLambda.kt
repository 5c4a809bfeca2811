/*
 * Reports a failed HTTP operation with the exception's class name in brackets before its message,
 * and "-1" where a status code would go.
 */
package com.android.now.shortdrama.data.repository.drama

import com.android.now.shortdrama.utils.AppLogUtils
import java.io.IOException

class ErrorLogLambda(
    private val operationName: String,
    private val e: IOException
) {
    suspend operator fun invoke() {
        AppLogUtils.reportHttpCalc(
            "$operationName onFailure",
            "[${e.javaClass.simpleName}]${e.message}",
            "-1"
        )
    }
}
