/*
 * Maps an integer id to the log text for drama SDK startup, retry and list-fetch steps, or, for
 * one id, to the JOWO-supported language list read from remote config. Each call evaluates its
 * branch anew, so interpolated counters and the supported-language list show their values at that
 * moment; ids not listed fall to the JOWO max-retry text.
 */
package com.android.now.tellato.data.repository

import com.android.now.tellato.utils.SUPPORTED_LANGUAGES
import org.json.JSONArray
import remoteconfig.RemoteConfigHolder

class SdkStatusMessages(val id: Int) : () -> Any {
    override fun invoke(): Any = when (id) {
        0 -> "网络状态监听已启动"
        1 -> "TXPlayInfoParams 构建完成: appId=YOUR_APP_ID"
        2 -> "字节支持，开始获取字节数据>>>>>>"
        3 -> "字节不支持，返回错误！"
        4 -> "开始初始化 DramaDataManager"
        5 -> "BYTES 控制实例为空获取是字节不支持的，返回失败!!!"
        6 -> "使用混合模式获取剧集列表"
        7 -> "使用 JOWO 获取剧集列表"
        8 -> "JOWO 控制实例为空"
        9 -> "使用 BYTES 获取剧集列表"
        10 -> {
            // 解析远程配置中的 JSON 数组，解析失败时保留已读取的部分
            val list = ArrayList<String>()
            // A malformed config string makes the JSONArray constructor throw before anything is
            // added, so the list comes back empty; for a value like ["en","ja"] each element is
            // added in order via optString, giving two entries.
            val json = RemoteConfigHolder.getString("drama_jowo_support_language_list")
            runCatching {
                val array = JSONArray(json)
                for (i in 0 until array.length()) {
                    list.add(array.optString(i))
                }
            }
            list
        }
        11 -> "JOWO SDK 正在初始化中，跳过重复初始化"
        12 -> "开始初始化 JOWODramaResControl"
        13 -> "Byte SDK 正在初始化中，跳过重复初始化"
        14 -> "开始初始化 ByteDramaResControl"
        15 -> "JOWODramaResControl 初始化成功"
        16 -> "更新 SDK 初始化状态: jowoStatus=INITIALIZED"
        17 -> "JOWO 语言参数为空，使用空列表"
        18 -> "ByteDramaResControl 初始化成功"
        19 -> "更新 SDK 初始化状态: byteStatus=INITIALIZED"
        20 -> "支持的语言列表: $SUPPORTED_LANGUAGES"
        21 -> "DramaDataManager 初始化完成"
        22 -> "当前语言不支持，使用默认语言: ${SUPPORTED_LANGUAGES[0]}"
        23 -> "网络已连接，检查SDK初始化状态并重试"
        24 -> "检测到 Byte SDK 未初始化成功，开始重试 (第 ${DramaDataManager.initCount}/3 次)"
        25 -> "Byte SDK 控制实例为空，无法重试"
        26 -> "Byte SDK 已达到最大重试次数 (3)，停止重试"
        27 -> "检测到 JOWO SDK 未初始化成功，开始重试 (第 ${DramaDataManager.requestCount}/3 次)"
        28 -> "JOWO SDK 控制实例为空，无法重试"
        else -> "JOWO SDK 已达到最大重试次数 (3)，停止重试"
    }
}
