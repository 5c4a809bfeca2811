/*
 * Bundles an int, two untyped objects and a variant number into a function that takes no
 * arguments. The secondary constructors only reorder their arguments into the primary one. invoke
 * casts first and second to whatever the chosen variant needs, so types are never checked at
 * construction, and a mismatch shows up as ClassCastException only when invoke runs.
 */
package com.android.now.tellato.data.local.preferences

import android.content.Context
import android.os.Bundle
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.android.now.tellato.core.advert.AdItem
import com.android.now.tellato.data.repository.drama.DramaListRepository
import com.android.now.tellato.data.resource.control.DramaDetailData
import com.android.now.tellato.presentation.viewmodel.DramaPlayerViewModel
import com.android.now.tellato.presentation.viewmodel.RewardTaskClickHandler
import com.android.now.tellato.presentation.viewmodel.RewardsViewModel
import com.android.now.tellato.ui.screens.drama.AdPresenter
import com.android.now.tellato.ui.screens.main.foryou.ForYouPlayerHolder
import kotlinx.coroutines.CoroutineScope

// Each variant either builds a log message or runs a small action.
class DeferredStringLambda(
    val intValue: Int,
    val first: Any?,
    val second: Any?,
    val number: Int
) : Function0<Any?> {

    /**
     * Maps page to intValue, language to first and repository to second, which matches the casts
     * in variant 1.
     */
    constructor(repository: DramaListRepository?, language: String?, page: Int) :
        this(page, language, repository, 1)

    /**
     * Maps position to intValue, directory to first and data to second, which matches the casts in
     * variant 4.
     */
    constructor(data: DramaDetailData?, position: Int, directory: String?) :
        this(position, directory, data, 4)

    /**
     * Lets callers give the two objects before the int. It resolves to the primary constructor,
     * since that is the only shown constructor that takes an Int first.
     */
    constructor(first: Any?, second: Any?, intValue: Int, number: Int) :
        this(intValue, first, second, number)

    @Suppress("UNCHECKED_CAST")
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    override fun invoke(): Any? {
        // Values 0 to 10 pick the named variants; every other value, negatives included, falls to
        // the else branch.
        when (number) {
            0 -> return "shouldShowExitDialog::: 是否是新的一天:: lastExitDate = ${first as String?}, today = ${second as String?}," + "今天的展示次数:: ${intValue}"
            1 -> {
                val dramaListRepository = second as DramaListRepository
                val language = first as String?
                val loaderType = dramaListRepository.loader.getSourceName()
                val pageSize = dramaListRepository.pageSize
                return "剧集加载开始 - 类型: $loaderType, 语言: $language, 页码: $intValue, 每页数量: $pageSize"
            }

            2 -> {
                val dramaDetailData = first as DramaDetailData
                val dramaPlayerViewModel = second as DramaPlayerViewModel
                val dramaId = dramaDetailData.uniqueId
                val title = dramaDetailData.title
                // The episode index is read when invoke runs, so the message shows the index at
                // that moment rather than at construction.
                val episodeIndex = dramaPlayerViewModel.currentEpisodeIndexFlow.value
                return "播放历史保存成功: dramaId=$dramaId, title=$title, episodeIndex=$episodeIndex, savePlaySecond = $intValue "
            }

            3 -> {
                val items = first as List<*>
                // The current page comes from DramaCarouselComposables.currentIndex applied to
                // second, and it is read at invoke time.
                val page = (second as State<Int>).value
                return "⚠️ 轮播项数据为空 获取已经上报过，等待下一个: currentPage=$page, originalIndex=$intValue, dramas.size=${items.size}"
            }

            4 -> {
                val dramaDetailData = second as DramaDetailData
                // A null first prints as "null" in the message, and a missing title is replaced by
                // a fixed placeholder string.
                val episodeLabel = first as String?
                val dramaTitle = dramaDetailData.title ?: "未知"

                val count = intValue
                return "瀑布流封面加载开始 - 剧集: $dramaTitle, 位置: $count, 目录: $episodeLabel"
            }

            5 -> {
                val coroutineScope = first as CoroutineScope
                val pagerState = second as PagerState
                // Hands the scope and a PagerScrollToIndex that carries pagerState and intValue to
                // kotlinx.coroutines.h0_2.o; invoke itself then returns Unit.
                kotlinx.coroutines.h0_2.o(
                    coroutineScope,
                    null,
                    null,
                    { pagerState.scrollToPage(intValue) },
                    3
                )
                return Unit
            }

            6 -> {
                val ad = first as AdItem?
                val presenter = second as AdPresenter
                val dramaId = presenter.shortPlay?.id
                val title = presenter.shortPlay?.title
                return "showUnLockDialog::: onUnlock:::: $ad , $dramaId $title , $intValue"
            }

            7 -> {
                val dramaDetailData = first as DramaDetailData
                val bundle = second as Bundle?
                val dramaId = dramaDetailData.uniqueId
                val title = dramaDetailData.title
                return "✅ 轮播项点击埋点: originalIndex=$intValue, dramaId=$dramaId, dramaTitle=$title, " + "event=episode_player_recommend_item_click, bundle=$bundle"
            }

            8 -> {
                val viewModel = first as RewardsViewModel
                val context = second as Context
                // The scope comes from androidx.lifecycle.x0_2.h applied to the view model, and
                // the handler receives the view model, intValue and the context.
                val scope = androidx.lifecycle.x0_2.h(viewModel)
                kotlinx.coroutines.h0_2.o(
                    scope,
                    kotlinx.coroutines.Dispatchers.Main,
                    null,
                    { RewardTaskClickHandler(viewModel, intValue, context)() },
                    2
                )
                return Unit
            }

            9 -> {
                val onValueChange = first as (Any?) -> Any?
                val anotherCounter = second as MutableState<Int>
                // Writes intValue + 1 to both the state and the callback but leaves intValue
                // unchanged, so with intValue 4, every invoke sends 5.
                val count = intValue + 1
                anotherCounter.value = count
                onValueChange(count)
                return Unit
            }

            10 -> {
                val baseName = first as String?
                val enumDescriptor = second as kotlinx.serialization.descriptors.SerialDescriptor
                // Returns an array of intValue entries, each named by joining baseName and
                // enumDescriptor.getElementName(index) with a dot. For example, base "Level" with entries A and
                // B gives "Level.A" and "Level.B". e needs at least intValue entries, or indexing
                // throws.
                return arrayOfNulls<dk.g_2>(intValue).also {
                    for (index in it.indices) {
                        it[index] = kotlinx.serialization.descriptors.buildSerialDescriptor(
                            "$baseName.${enumDescriptor.getElementName(index)}",
                            kotlinx.serialization.descriptors.StructureKind.OBJECT,
                            *arrayOf<dk.g_2>()
                        )
                    }
                }
            }

            else -> {
                val dramaDetailData = first as DramaDetailData
                val holder = second as ForYouPlayerHolder
                val dramaTitle = dramaDetailData.title
                val count = intValue

                // Only from values 1 and 2 get specific player labels; any other value gets the
                // unknown-player label.
                val playerType = when (holder.item.from) {
                    1 -> "字节播放器"
                    2 -> "腾讯播放器"
                    else -> "未知播放器"
                }
                val dataSource = dramaDetailData.from
                return "创建视频Fragment: 位置=$count, 标题=$dramaTitle, 播放器类型=$playerType, from=$dataSource"
            }
        }
    }
}
