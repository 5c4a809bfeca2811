/*
 * Maps an integer id to a value on demand: most ids give log texts, some build new objects such as
 * mutexes, concurrent maps, a timestamp cache or a user init repository, one resolves the drama
 * base URL from remote config, and one builds request headers. Each invoke evaluates its branch
 * afresh, so object ids yield a new instance per call and interpolated texts read DramaDataManager
 * or UserInitRepository state as of that moment.
 */
package com.android.now.tellato.data.repository

import appcontext.AppContextHolder2
import com.android.now.tellato.data.repository.drama.DramaTimestampCache
import com.android.now.tellato.data.repository.network.UserInitRepository
import com.android.now.tellato.utils.LanguageManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import i18n.toLanguageCode
import logging.Logger
import remoteconfig.RemoteConfigHolder
import sync.MutexFactory
import java.util.concurrent.ConcurrentHashMap

/**
 * The id is fixed at construction and invoke returns Any, so callers must cast to the type their
 * branch produces; any id not listed, including negative ones, falls to the final completion text.
 */
class DramaLogMessages(val id: Int) : () -> Any {
    override fun invoke(): Any = when (id) {
        0 -> "获取支持的控制实例"
        1 -> "==================== 使用混合模式: JOWO + BYTES ==================== "
        2 -> "==================== 使用字节数据模式 ===================="
        3 -> "==================== 使用嘉书数据模式 ==================== "
        4 -> "使用混合模式搜索剧集"
        5 -> "字节短剧不支持，调整到JOWO模式 >>>>>>>>"
        6 -> "获取到字节短剧不支持状态 !!!!!! "
        7 -> "DramaDataManager 总是支持所有语言: true"
        8 -> "控制实例数量: ${DramaDataManager.controls.size}"
        9 -> "所有控制实例语言设置完成"
        10 -> "没有支持的控制实例"
        11 -> "等待所有并行请求完成"
        12 -> "所有请求都失败:: >>>>>>"
        13 -> "等待所有并行搜索请求完成"
        14 -> "================================ getCategories  ===================================="
        15 -> MutexFactory.create()
        16 -> ConcurrentHashMap<Any, Any>()
        17 -> ConcurrentHashMap<Any, Any>()
        18 -> DramaTimestampCache()
        19 -> UserInitRepository()
        20 -> MutexFactory.create()
        21 -> {
            val value = RemoteConfigHolder.remoteConfig.getValue("drama_aws_base_url")
            // 非远程下发的值回退到默认地址
            val url = if (value.source != FirebaseRemoteConfig.VALUE_SOURCE_REMOTE) {
                Logger.tag("s_RemoteConfig")
                Logger.d { "drama_aws_base_url 非远程值, source=${value.source}" }
                // The fixed address is used in place of the value.
                "https://api.videoapp.example"
            } else {
                // Only a value fetched from the server reaches this read, and if asString throws,
                // runCatching returns the default instead of propagating.
                runCatching { value.asString() }.getOrDefault("")
            }
            Logger.tag("s_RemoteConfig")
            Logger.d { "drama_aws_base_url=$url, source=${value.source}" }
            url
        }
        // The language header falls back to en when there is no current language or no locale;
        // otherwise toLanguageCode converts the locale.
        22 -> mapOf(
            "app_platform" to "Android",
            "x-prod" to "true",
            "x-lang" to (LanguageManager.getInstance().currentLanguage.value?.locale
                ?.let { toLanguageCode(it) } ?: "en")
        )
        23 -> "UID不存在，开始同步UID"
        24 -> "获取当前UID： 网络状态:: ${AppContextHolder2.getInstance().getNetworkStatus()}"
        25 -> "获取UID失败"
        26 -> "DramaUserId不存在，开始获取DramaUserId（UID已获取: ${UserInitRepository.deviceId}）"
        27 -> "成功获取DramaUserId: ${UserInitRepository.dramaUserId}"
        28 -> com.google.gson.g_2()
        else -> "==== 用户ID初始化完成 - UID: ${UserInitRepository.deviceId}, DramaUserId: ${UserInitRepository.dramaUserId} ===== "
    }
}
