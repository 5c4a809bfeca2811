package com.android.now.tellato.data.repository.drama

import com.android.now.tellato.utils.AppLogUtils
import java.io.IOException
import okhttp3.Response

// Error reports of the drama requests, sent after the request has been answered.

/** Reports a request that got no answer: its exception, with -1 for the missing status. */
suspend fun reportNetworkFailure(source: String, e: IOException) {
    AppLogUtils.reportHttpCalc("$source onFailure", "[${e.javaClass.simpleName}]${e.message}", "-1")
}

/** Reports a request the server refused: its status and the body it sent. */
suspend fun reportHttpFailure(source: String, response: Response, body: String?) {
    AppLogUtils.reportHttpCalc(source, "[${response.code}]$body", response.code.toString())
}

suspend fun StarShowCoroutine(source: String, e: IOException) = reportNetworkFailure(source, e)

suspend fun StarWindowChecker(source: String, response: Response, bodyString: String?) =
    reportHttpFailure(source, response, bodyString)
