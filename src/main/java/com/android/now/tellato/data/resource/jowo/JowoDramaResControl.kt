/*
 * Adapts the JOWO SDK to the DramaRemoteSource contract. Language checks and content-language
 * selection both use a supported-language list that can be swapped at runtime through a provider.
 * The list, search and detail fetches each turn a callback-based SDK call into a suspending call:
 * they build a callback holding the continuation, and if the SDK call throws synchronously they
 * resume with a failure themselves. Block feeds first translate FeedBlock values into numeric SDK
 * block ids. The companion converts SDK DramaInfo objects into the app's DramaDetailData.
 */
package com.android.now.tellato.data.resource.jowo

import com.android.now.tellato.data.resource.control.CategoryInfo
import com.android.now.tellato.data.resource.control.DramaDetailData
import n9.DramaDetailRequest
import n9.DramaListReq
import n9.DramaListRes
import n9.DramaPlayRes
import n9.DramaRemoteSource
import n9.DramaSearchReq
import n9.FeedBlock
import n9.FeedRequestType
import n9.ResourceSource
import n9.SdkLog
import n9.SupportStatue
import j.drama.play.jowosdk.entity.response.DramaInfo
import j.drama.play.jowosdk.sdk.JOWOSdk
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import logging.AppLogger

/**
 * 中文：JOWO SDK 资源控制器 / English: JOWO SDK resource controller
 *
 * 作用：基于 JOWO SDK 实现 `DramaRemoteSource`，提供列表、搜索与详情查询。
 */
class JowoDramaResControl : DramaRemoteSource {
    // 每次读取都重新向 languageProvider 获取，未设置时使用默认语言列表
    val supportLanguage: List<String>
        get() = languageProvider?.invoke() ?: listOf("en", "ja", "es", "ko")

    /**
     * The list this returns needs at least one element, because cacheCategories uses its first
     * entry as the fallback language.
     */
    var languageProvider: (() -> List<String>)? = null


    /**
     * Matching is exact string equality, so with the default list "en" is supported but "en-US" is
     * not; the result always reports ResourceSource.REMOTE.
     */
    override fun checkSupport(lang: String): SupportStatue {
        val isSupported = supportLanguage.contains(lang)
        val msg = "检查语言支持: lang=$lang, isSupported=$isSupported, supportLanguage=$supportLanguage"
        AppLogger.setTag("s_DramaRes")
        AppLogger.info { "[JOWODramaResControl] $msg" }
        return SupportStatue(isSupported, ResourceSource.REMOTE)
    }

    /**
     * 设置内容语言列表。
     */
    override fun cacheCategories(list: List<String>) {
        SdkLog.info("设置内容语言: $list", "JOWODramaResControl")
        SdkLog.info("支持的语言: $supportLanguage", "JOWODramaResControl")

        // Only the first requested entry is considered. With the default list, ["ko", "fr"] gives
        // "ko", ["fr", "en"] falls back to "en" because "fr" is checked alone, and an empty list
        // also gives "en".
        val language = when {
            list.isEmpty() -> {
                SdkLog.info("参数为空，使用默认语言: ${supportLanguage[0]}", "JOWODramaResControl")
                supportLanguage[0]
            }

            supportLanguage.contains(list[0]) -> {
                SdkLog.info("使用请求的语言: ${list[0]}", "JOWODramaResControl")
                list[0]
            }

            else -> {
                val msg = "请求的语言不支持: ${list[0]}，使用默认语言: ${supportLanguage[0]}"
                AppLogger.setTag("s_DramaRes")
                AppLogger.warn { "[JOWODramaResControl] $msg" }
                supportLanguage[0]
            }
        }

        // A failure to set the language is logged and swallowed, so the caller gets no signal and
        // the SDK keeps whatever language it had before.
        try {
            JOWOSdk.setContentLanguage(language)
            SdkLog.info("设置内容语言成功: $language", "JOWODramaResControl")
        } catch (e: Exception) {
            val msg = "设置内容语言失败: $language"
            AppLogger.setTag("s_DramaRes")
            AppLogger.error(e) { "[JOWODramaResControl] $msg" }
        }
    }

    /**
     * 获取剧集列表。
     */
    override suspend fun fetchDramaList(param: DramaListReq): Result<DramaListRes> {
        // The coroutine stays suspended until the callback, or one of the direct resumes below,
        // completes the continuation.
        return suspendCancellableCoroutine { continuation ->
            SdkLog.info("开始获取剧集列表", "JOWODramaResControl")

            val requestType = param.type
            val vids = param.vids
            val tagList = param.tagList
            val blockId = param.blockId
            val pageSize = param.pageSize
            val page = param.page

            SdkLog.info("请求参数: type=$requestType, page=$page, pageSize=$pageSize", "JOWODramaResControl")
            SdkLog.info("请求参数详情: blockId=$blockId, tagList=${tagList?.size ?: 0}, vids=${vids?.size ?: 0}", "JOWODramaResControl")

            // Here this is the controller, because the suspendCancellableCoroutine lambda receives
            // the continuation as a parameter rather than as a receiver.
            val listCallback = DramaListCallback(continuation, this)

            try {
                when (param.type) {
                    FeedRequestType.BLOCK -> {
                        SdkLog.info("使用 BLOCK 类型请求", "JOWODramaResControl")

                        // 映射 blockId
                        val mappedBlockId = mapBlockId(blockId)
                        SdkLog.info("映射的 blockId: $mappedBlockId (原始: $blockId)", "JOWODramaResControl")

                        // A negative id means mapBlockId found no match, so the request never
                        // reaches the SDK and the caller gets an empty list instead of an error.
                        if (mappedBlockId >= 0) {
                            SdkLog.info("请求剧集列表: page=$page, pageSize=$pageSize, blockId=$mappedBlockId", "JOWODramaResControl")
                            JOWOSdk.requestFeedListByBlockId(page, pageSize, mappedBlockId, listCallback)
                        } else {
                            SdkLog.warn("无效的 blockId: $blockId", "JOWODramaResControl")
                            if (continuation.isActive) {
                                continuation.resume(Result.success(DramaListRes(emptyList(), false)))
                            }
                        }
                    }

                    FeedRequestType.TAG -> {
                        // 按标签 id 请求
                        val payload = tagList
                            ?.map { it.id.toInt() }
                            ?.toCollection(ArrayList())
                        val msg = "使用 TAG 类型请求: tagIds=$payload, page=$page, pageSize=$pageSize"
                        AppLogger.setTag("s_DramaRes")
                        AppLogger.info { "[JOWODramaResControl] $msg" }
                        JOWOSdk.requestFeedListByTagIds(page, pageSize, payload, listCallback)
                    }

                    FeedRequestType.VIDS -> {
                        // 查询vid列表
                        val payload = vids
                            ?.filter { it.sourceType == 2 }
                            ?.map { it.vid.toInt() }
                            ?.toCollection(ArrayList())
                        val msg = "使用 VIDS 类型请求: vidIds=$payload"
                        AppLogger.setTag("s_DramaRes")
                        AppLogger.info { "[JOWODramaResControl] $msg" }
                        JOWOSdk.requestFeedListByVidList(payload, listCallback)
                    }
                }
            } catch (e: Exception) {
                AppLogger.setTag("s_DramaRes")
                AppLogger.error(e) { "[JOWODramaResControl] 调用 JOWOSdk 请求剧集列表异常" }
                if (continuation.isActive) {
                    continuation.resume(Result.failure(e))
                }
            }
        }
    }

    /**
     * 搜索剧集。
     */
    override suspend fun searchDrama(param: DramaSearchReq): Result<DramaListRes> {
        return suspendCancellableCoroutine { continuation ->
            AppLogger.setTag("s_DramaRes")
            AppLogger.info { "[JOWODramaResControl] 开始搜索剧集" }
            val keyword = param.keywords
            val page = param.page
            val pageSize = param.pageSize
            val msg = "搜索参数: keywords=$keyword, page=$page, pageSize=$pageSize"
            AppLogger.setTag("s_DramaRes")
            AppLogger.info { "[JOWODramaResControl] $msg" }
            val listCallback = SearchFeedCallback(continuation, this)
            try {
                // The keywords, page and pageSize are passed through unchanged, and the other
                // numeric arguments are fixed for every search.
                JOWOSdk.searchFeedList(
                    param.keywords, 1, 0, 0, param.page, param.pageSize, listCallback
                )
            } catch (e: Exception) {
                AppLogger.setTag("s_DramaRes")
                AppLogger.error(e) { "[JOWODramaResControl] 调用 JOWOSdk.searchFeedList 异常" }
                if (continuation.isActive) {
                    continuation.resume(Result.failure(e))
                }
            }
        }
    }

    /**
     * 获取剧集详情。
     */
    override suspend fun fetchDramaDetail(param: DramaDetailRequest): Result<DramaPlayRes> {
        return suspendCancellableCoroutine { continuation ->
            AppLogger.setTag("s_DramaRes")
            AppLogger.info { "[JOWODramaResControl] 开始获取剧集详情" }
            val vid = param.vid
            val dramaNum = param.dramaNum
            val msg = "请求参数: vid=$vid, dramaNum=$dramaNum"
            AppLogger.setTag("s_DramaRes")
            AppLogger.info { "[JOWODramaResControl] $msg" }
            // Unlike the list callbacks, this callback gets only the continuation and not the
            // controller.
            val detailCallback = DramaDetailCallback(continuation)
            try {
                // vid is converted to Int before the call, and a conversion failure is reported
                // through the catch below as Result.failure.
                JOWOSdk.requestDramaDetail(
                    param.vid.toInt(), dramaNum, detailCallback
                )
            } catch (e: Exception) {
                AppLogger.setTag("s_DramaRes")
                AppLogger.error(e) { "[JOWODramaResControl] 调用 JOWOSdk.requestDramaDetail 异常" }
                if (continuation.isActive) {
                    continuation.resume(Result.failure(e))
                }
            }
        }
    }

    /**
     * 将封面板块映射为 JowoSDK blockId。
     *
     * - FORYOU / HOT -> 5
     * - NEW          -> 6
     * - MALE         -> 7
     * - FEMALE       -> 8
     * - 其它          -> -1(无效)
     */
    private fun mapBlockId(blockId: FeedBlock): Int {
        // FORYOU and HOT both map to 5, so they request the same SDK block. Any other FeedBlock
        // maps to -1, which fetchDramaList treats as invalid.
        val mappedBlockId = when (blockId) {
            FeedBlock.FORYOU -> 5
            FeedBlock.HOT -> 5
            FeedBlock.NEW -> 6
            FeedBlock.MALE -> 7
            FeedBlock.FEMALE -> 8
            else -> -1
        }
        val msg = "映射板块ID: $blockId -> $mappedBlockId"
        AppLogger.setTag("s_DramaRes")
        AppLogger.info { "[JOWODramaResControl] $msg" }
        return mappedBlockId
    }

    /**
     * Because the converter is an extension declared in the companion, callers outside this class
     * must import it or call it within companion scope.
     */
    companion object {
        /**
         * 将 JowoSDK 的 DramaInfo 转换为 DramaDetailData。
         */
        fun DramaInfo.toDramaDetailData(): DramaDetailData {
            // Fields the SDK does not supply are filled with fixed values: highlightCover is
            // empty, tag is null and progressState is 0. from is 2 on the drama and on each
            // category. isDubbed is true only when isDubbing equals 1, and a null tagInfos gives a
            // null category list.
            return DramaDetailData(
                id = vid,
                title = name,
                description = description,
                language = language,
                dramaCount = dramaCount,
                cover = cover,
                highlightCover = "",
                coverHor = coverHor,
                category = tagInfos?.map { CategoryInfo(id = it.tagId, name = it.tagName, language = language, from = 2) },
                tag = null,
                progressState = 0,
                isDubbed = isDubbing == 1,
                from = 2,
            )
        }
    }
}
