package com.android.now.tellato.data.repository.drama

/** The line showing a decoded answer. */
class CheckInSuccessAction(val value: Any?, val code: Int) : () -> Any {
    override fun invoke(): Any = "解析结果: $value"
}

/** The line showing an HTTP response as it arrived. */
class ResponseLogAction(val response: Any?, val code: Int) : () -> Any {
    override fun invoke(): Any = "response: $response"
}

/** The line showing an HTTP response as it arrived. */
class ResponseLogMessage(val response: Any?, val code: Int) : () -> Any {
    override fun invoke(): Any = "response: $response"
}

/** The line showing a decoded answer. */
class ResultLogMessage(val result: Any?, val code: Int) : () -> Any {
    override fun invoke(): Any = "result: $result"
}

/** The line showing a decoded answer. */
class ClaimDailyRewardContinuation(val result: Any?, val code: Int) : () -> Any {
    override fun invoke(): Any = "result: $result"
}

/** The line showing the HTTP response of the request named [source]. */
class CheckShowWindowContinuation(val response: Any?, val code: Int, val source: String) : () -> Any {
    override fun invoke(): Any = "$source:: response: $response"
}
