/*
 * Turns a numeric code into a log message about ad preloading, date-change detection,
 * immersive-mode timing, drag state and network events, and builds the text only when the function
 * is called. Any code outside 0 to 28 instead builds and returns a new DramaListRepository from
 * the application scope and the drama use case's first service, so those callers get a repository
 * rather than text.
 */
package com.android.now.shortdrama.core.advert

import app.di.AppContextHolder2
import com.android.now.shortdrama.core.manager.DateChangeDetector
import com.android.now.shortdrama.core.manager.NetworkChangeCallback
import com.android.now.shortdrama.data.PreferenceDataHolder
import com.android.now.shortdrama.data.repository.drama.DramaListRepository
import com.android.now.shortdrama.data.repository.drama.PopularDramaSource
import com.android.now.shortdrama.presentation.viewmodel.DataRefreshViewModel

/**
 * Implements a no-argument function so it can be handed to a logger and run only when the message
 * is needed; type selects the branch and never changes after construction.
 */
class AdEventLogger(val type: Int): () -> Any {

    /**
     * The view model argument is not stored; the object is always type 9, whose message names the
     * DataRefreshViewModel class.
     */
    constructor(viewModel: DataRefreshViewModel) : this(9)

    /**
     * Returns a fixed string for 0 to 28, built on each call, so branch 12 shows whatever
     * DateChangeDetector.currentDate is at that moment rather than at construction.
     */
    override fun invoke(): Any {
       return when(type){
            0->{
                "✅ 静默预加载完成，广告可用，直接展示"
            }
            1->{
                "❌ 静默预加载完成，但广告不可用，进入重试状态"
            }
            2->{
                "等待激励广告回调结果>>>>>>>>>>>>>>>"
            }
           3->{
               "静默预加载Job启动..."
           }
           4->{
              "开始静默加载激励广告和插屏广告..."
           }
           5->{
                "静默预加载完成，处理结果..."
            }

            6->{
               "静默预加载Job结束"
            }

            7->{
              "❌ 静默预加载广告超时（30秒）"
            }

            8->{
              "❌ 静默预加载广告异常"
            }

            9->{
               "注册数据刷新监听器: ${DataRefreshViewModel::class.java.simpleName}"
            }

            10->{
                "DataRefreshManager 初始化"
            }

            11->{
               val isRegistered = DateChangeDetector.isRegistered
               "DateChangeDetector 已经注册，跳过重复注册"
            }

            12->{
                "DateChangeDetector 初始化，当前日期: ${DateChangeDetector.currentDate}"
            }

            13->{
                val isRegistered = DateChangeDetector.isRegistered
                "DateChangeDetector 注册成功"
            }

            14->{
                val isRegistered = DateChangeDetector.isRegistered
                "DateChangeDetector 注册失败"
            }

            15 -> {
               "退出沉浸式模式"
            }

            16->{
                "启动沉浸式定时器，3000ms后进入"
            }


            17->{
                "取消沉浸式定时器"
            }


            18 ->{
                "进入沉浸式模式"
            }



            19 -> {
                "管理器已销毁"
            }

            20->{
                "开始拖动，进入DRAGGING状态，暂停计时"
            }


            21->{
                "拖动结束，回到IDLE状态，重新开始计时"
            }

            22->{
                "用户开始交互，暂停计时器"
            }

            23->{
                "进入静止状态，开始3秒倒计时"
            }


            24->{
                "进入拖动状态，暂停计时"
            }


            25->{
                val networkType = NetworkChangeCallback.networkType
                "网络连接可用"
            }


            26->{
                val networkType = NetworkChangeCallback.networkType
                "网络能力变化"
            }


            27 ->{
                val networkType = NetworkChangeCallback.networkType
                "网络连接丢失"
            }


            28->{
                val networkType = NetworkChangeCallback.networkType
                "网络状态更新: 连接=false, 类型=NONE"
            }

            else -> {
                // 1. 获取CoroutineScope
                val scope = PreferenceDataHolder.applicationScope

                // 2. 从AppContextHolder2获取dramaUseCase和serviceOne
                val dramaUseCase = AppContextHolder2.getDramaUseCase()
                // Anything outside 0 to 28, negatives included, lands here; each call creates a
                // new source and repository, and nothing is cached.
                val dramaService = dramaUseCase.serviceOne

                // 3. 创建PopularDramaSource
                val popularDramaSource = PopularDramaSource(
                    dramaService
                )

                // The repository is the return value of invoke, typed as Any like the strings.
                DramaListRepository(scope, popularDramaSource)
            }
        }
    }
}
