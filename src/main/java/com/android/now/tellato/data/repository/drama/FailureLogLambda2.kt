package com.android.now.tellato.data.repository.drama

import com.android.now.tellato.utils.AppLogUtils
import kotlinx.coroutines.CoroutineScope
import java.io.IOException

/**
 * 上报网络请求失败日志的协程代码块
 */
fun failureLogLambda2(operationName: String, e: IOException): suspend CoroutineScope.() -> Unit = {
    AppLogUtils.reportHttpCalc(
            "$operationName onFailure",
            "[${e::class.java.simpleName}]${e.message}",
            "-1"
    )
}
