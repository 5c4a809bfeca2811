/*
 * Log lines of RewardAdManager2's unlock flow, chosen by kind; they are built only when the line
 * is written.
 */
package com.android.now.tellato.core.advert

class LogMessageAction(val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> "激励和插屏广告都加载失败，解锁失败"
        6 -> "开始预加载解锁广告"
        7 -> "预加载解锁广告结束"
        8 -> "预加载解锁广告超时"
        9 -> "预加载解锁广告异常"
        10 -> "没有待领取的激励奖励"
        11 -> "领取激励奖励"
        12 -> "开始等待解锁广告结果"
        13 -> "等待解锁广告结果结束"
        14 -> "等待解锁广告结果超时（30秒）"
        15 -> "等待解锁广告结果异常"
        16 -> "等待正在进行的预加载..."
        17 -> "已有可用广告，直接展示"
        else -> "没有可用广告，开始加载"
    }
}
