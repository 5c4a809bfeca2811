/*
 * Wraps one remote source's drama list request for a given index: invoke returns the fetch's
 * Result unchanged after logging it, logs failures as errors, and turns a thrown Exception into
 * Result.failure rather than letting it propagate.
 */
package com.android.now.tellato.data.repository

import n9.DramaListReq
import n9.DramaRemoteSource
import logging.Logger

 class LoadDramaResLambda (
     private val control: DramaRemoteSource,
     private val params: DramaListReq,
     private val index: Int
 ) {
     suspend operator fun invoke() = try {
         control.fetchDramaList(params).also { result ->
             Logger.tag("s_DramaRes")
             Logger.d { "控制实例[$index] 请求结果: $result" }
             if (result.isFailure) {
                 Logger.tag("s_DramaRes")
                 Logger.e { "控制实例[$index] 请求失败: ${result.exceptionOrNull()?.message}" }
             }
         }
     } catch (e: Exception) {
         Logger.tag("s_DramaRes")
         Logger.e { "控制实例[$index] 请求异常: ${e.message}" }
         Result.failure(e)
     }
}
