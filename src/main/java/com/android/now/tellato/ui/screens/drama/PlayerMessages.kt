/*
 * Maps an integer kind to a value for the drama player screen. Most kinds yield a fixed log
 * message, but a few return objects. The caller fixes the kind when it builds the instance and
 * gets the value on each invoke. For kind 25, each call builds a new RewardAdManager, while kind
 * 19 reuses one shared ContextManager. Kind 24 and any unknown kind give Unit.
 */
package com.android.now.tellato.ui.screens.drama

import app.context.ContextManager
import app.di.AppContextHolder2
import com.android.now.tellato.core.advert.RewardAdManager

/**
 * 播放页多态 Function0，按 kind 返回对应的日志文本或对象。
 */
class PlayerMessages(private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> "isInterceptAllAd 不展示广告解锁"
        1 -> "onPause: Activity 暂停"
        2 -> "退出自定义沉浸式模式"
        3 -> "视频资源已切换，继续播放>>>>>>>>>>>"
        4 -> "视频资源未切换，重新设置资源播放>>>>>>>>>>>"
        5 -> "onDestroy: Activity 销毁"
        6 -> "================= initNetworkManager =============="
        7 -> "网络管理器初始化完成"
        8 -> "initImmersiveModeManager>>>>>"
        9 -> "沉浸式模式管理器初始化完成"
        10 -> "onObtainPlayerControlViews >>>>>>>>>>>>>>>>>."
        11 -> "剧集按钮点击"
        12 -> "分享按钮点击"
        13 -> "全局Touch DOWN - 退出沉浸式模式并暂停计时"
        14 -> "收藏按钮点击"
        15 -> "点击剧集按钮，显示选集弹窗"
        16 -> "不展示底部banner>>>>>>>>>>>"
        17 -> "播放开始，非wifi ，提示"
        18 -> "无法获取播放器视图，播放失败"
        19 -> {
            // 双重检查加锁获取 ContextManager 单例
            ContextManager.instance ?: synchronized(ContextManager) {
                ContextManager.instance
                    ?: ContextManager(AppContextHolder2.getAppContext().applicationContext).also {
                        ContextManager.instance = it
                    }
            }
        }
        20 -> "封面点击"
        21 -> "点击剧集按钮，跳转到内部播放页面，显示选集弹窗"
        22 -> "重试按钮点击"
        23 -> "播放图标点击"
        24 -> Unit
        25 -> RewardAdManager()
        26 -> "============ onViewCreated>>>>>> ==============="
        27 -> "============ onCreate ==============="
        28 -> "============ onCreateView>>>>>> ==============="
        else -> Unit
    }
}
