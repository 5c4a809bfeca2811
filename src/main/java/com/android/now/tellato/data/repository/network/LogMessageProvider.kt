/*
 * Returns, by messageIndex, either a log message for NetworkClient's uid and user-id flow or an
 * object it builds lazily: a conflated String? channel (7), a PreferenceStore (16), an
 * AwsKeyProvider (17) and the shared HTTP client (18). Messages quoting deviceId or dramaUserId
 * read NetworkClient's fields when invoked, so one instance logs whatever values those fields hold
 * at that moment. Cases 7, 16 and 17 construct a new object on every call.
 */
package com.android.now.tellato.data.repository.network

import appstate.AppContextHolder2
import com.android.now.tellato.utils.HttpClientProvider
import free.ai.photo.generator.collart.ai.keyprovider.AwsKeyProvider
import kotlinx.coroutines.channels.Channel

// Log messages and lazily created values of NetworkClient, chosen by index.
class LogMessageProvider(val messageIndex: Int) : () -> Any {
    override fun invoke(): Any = when (messageIndex) {
        0 -> {
            with(NetworkClient) { "同步用户ID失败" }
        }

        1 -> {
            with(NetworkClient) { "用户已完全初始化，跳过ensureDramaUserId" }
        }

        2 -> {
            with(NetworkClient) { "在锁内检查发现用户已初始化，跳过" }
        }

        3 -> {
            with(NetworkClient) { "开始执行用户ID初始化" }
        }

        4 -> {
            with(NetworkClient) { "用户ID初始化完成" }
        }

        5 -> {
            with(NetworkClient) { "确保dramaUserId获取失败" }
        }

        6 -> {
            with(NetworkClient) { "等待uid获取成功，超时时间60s" }
        }

        7 -> {
            // CONFLATED keeps only the latest sent uid, so a receiver gets the most recent value
            // rather than a queue.
            Channel<String?>(Channel.CONFLATED)
        }

        8 -> {
            with(NetworkClient) { "开始通过Channel等待UID获取..." }
        }

        9 -> {
            with(NetworkClient) { "等待UID超时，60秒内未获取到结果" }
        }

        10 -> {
            with(NetworkClient) { "等待UID过程中发生异常" }
        }

        11 -> {
            val appContextHolder = AppContextHolder2.getInstance()
            // The status is queried on every invocation, so the message reflects the state at the
            // moment the log is built.
            val status = appContextHolder.getStatus()
            "获取当前UID： 网络状态:: " + status.toString()
        }

        12 -> {
            with(NetworkClient) { "================================ getDramaUserId ====================================" }
        }

        13 -> {
            with(NetworkClient) { "getDramaUserId:: currDeviceId = " + deviceId }
        }

        14 -> {
            with(NetworkClient) { "getDramaUserId:: 获取dramaUserId失败" }
        }

        15 -> {
            with(NetworkClient) { "===== uid获取成功，快告诉所有人，可以继续!!!! =====" }
        }

        16 -> {
            PreferenceStore("", -1L)
        }

        17 -> {
            AwsKeyProvider()
        }

        18 -> {
            HttpClientProvider.client
        }

        19 -> {
            with(NetworkClient) { "获取设备保存的id数据: deviceId = " + deviceId + ", dramaUserId = " + dramaUserId }
        }

        20 -> {
            with(NetworkClient) { "初始化用户数据失败" }
        }

        26 -> {
            with(NetworkClient) { "================================ updateCoin ====================================" }
        }

        27 -> {
            with(NetworkClient) { "syncUserCoin:: 同步积分失败" }
        }

        28 -> {
            with(NetworkClient) { "================================ checkIn ====================================" }
        }

        else -> {
            // Indexes 21 to 25 and any above 28 fall through to this checkIn message, which reads
            // the current deviceId and dramaUserId.
            with(NetworkClient) { "checkIn:: currDeviceId = " + deviceId + ", currDramaUserId = " + dramaUserId }
        }
    }
}
