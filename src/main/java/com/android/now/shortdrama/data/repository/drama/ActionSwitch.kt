/*
 * ActionSwitch packs one of many small actions into a single no-argument function object. The
 * constructor fixes an index and two untyped arguments, and invoke() casts those arguments to the
 * types that index expects before handing them to the matching private overload. The overloads do
 * one of three things: build a log or diagnostic message string, carry out a UI side effect (a
 * throttled click, back handling, a check-in dispatch, a search launch), or compute a value such
 * as a JSON name map. The instance holds no mutable state of its own, so it can be invoked
 * repeatedly; any timing state lives in the Throttler or ClickThrottle argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.android.now.shortdrama.data.repository.drama

import analytics.AnalyticsProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import androidx.lifecycle.viewModelScope
import com.android.now.shortdrama.core.advert.AdItem
import com.android.now.shortdrama.core.manager.NetworkState
import com.android.now.shortdrama.data.model.DramaRecord
import com.android.now.shortdrama.data.model.ShortPlayModel
import com.android.now.shortdrama.data.resource.control.DramaDetailData
import com.android.now.shortdrama.ext.Throttler
import com.android.now.shortdrama.presentation.viewmodel.CheckInTask
import com.android.now.shortdrama.presentation.viewmodel.ClaimRewardTask
import com.android.now.shortdrama.presentation.viewmodel.DramaPlayerViewModel
import com.android.now.shortdrama.presentation.viewmodel.RewardsViewModel
import com.android.now.shortdrama.ui.components.play.CustomOverlayView
import com.android.now.shortdrama.ui.screens.drama.AdPresenter
import com.android.now.shortdrama.ui.screens.drama.ByteBackCallback
import com.android.now.shortdrama.ui.screens.drama.ByteDramaPlayActivity
import com.android.now.shortdrama.ui.screens.drama.TXBackCallback
import com.android.now.shortdrama.ui.screens.drama.TXDramaPlayActivity
import com.android.now.shortdrama.ui.screens.drama.TXPlayerControls
import com.android.now.shortdrama.ui.screens.main.home.HomeDialogState
import com.android.now.shortdrama.ui.screens.main.home.HomeDialogType
import com.android.now.shortdrama.ui.screens.recommend.ClickAction
import com.android.now.shortdrama.ui.screens.search.SearchActivity
import com.android.now.shortdrama.ui.screens.splash.SplashDeferredProvider
import com.android.now.uicomponent.common.ClickThrottle
import com.google.android.gms.tasks.Task
import com.ss.ttvideoengine.Resolution
import app.reward.CheckInStatus
import config.RemoteConfigValue
import com.android.now.tellato.ui.screens.main.home.HomeDialogQueue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.internal.JsonException
import kotlinx.serialization.json.internal.namingStrategy
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.tooling.CompositionErrorContextImpl
import app.paging.PaginatedResult
import resolver.ResolverEntry
import util.BundleUtils

/**
 * index selects the action, and first and second are its two arguments, typed only as Any? so that
 * one class can carry every action; implementing () -> Any lets an instance be passed wherever
 * such a callback is accepted.
 */
class ActionSwitch(val index: Int, val first: Any?, val second: Any?) : () -> Any {

    /**
     * Indexes 0, 1, 2, 4, 5, 10, 11, 14, 16, 18, 22, 23, 24 and 26 return a message string; 19
     * returns a Boolean, 27 a SerialDescriptor, 28 a map, and 3, 6, 7, 8, 9, 12, 13, 15, 17, 20, 21 and 25
     * return Unit.
     */
    override operator fun invoke(): Any {
        when (index) {
            0 -> {
                return invoke(first as DramaLoader, second as PaginatedResult<*>)
            }

            1 -> {
                return invoke(first as String?, second as DramaDetailData)
            }

            2 -> {
                return invoke(first as String?, second as ArrayList<*>)
            }

            3 -> {
                return invoke(
                    first as Throttler,
                    second as MutableState<Int>
                )
            }

            4 -> {
                return invoke(first as DramaDetailData, second as DramaPlayerViewModel)
            }

            5 -> {
                return invoke(first as CustomOverlayView, second as Resolution?)
            }

            6 -> {
                // This cast is unchecked because of erasure, so a lambda declared for a narrower
                // parameter type passes here and fails only inside the call if the pair's second
                // value doesn't fit it.
                return invoke(
                    first as Function1<Any?, Any?>,
                    second as Pair<*, *>
                )
            }

            7 -> {
                return invoke(
                    first as RewardsViewModel,
                    second as State<CheckInStatus>
                )
            }

            8 -> {
                return invoke(
                    first as androidx.compose.ui.focus.FocusManager,
                    second as MutableState<Boolean>,
                )
            }

            9 -> {
                return invoke(
                    first as Function1<DramaRecord, Unit>,
                    second as ShortPlayModel,
                )
            }

            10 -> {
                return invoke(
                    first as DramaDetailData,
                    second as ByteDramaPlayActivity
                )
            }

            11 -> {
                return invoke(
                    first as Resolution?,
                    second as Resolution?
                )
            }

            12 -> {
                return invoke(
                    first as ByteDramaPlayActivity,
                    second as ByteBackCallback
                )
            }

            13 -> {
                return invoke(
                    first as TXPlayerControls,
                    second as TXDramaPlayActivity,
                )
            }

            14 -> {
                return invoke(
                    first as NetworkState,
                    second as TXDramaPlayActivity,
                )
            }

            15 -> {
                return invoke(
                    first as TXDramaPlayActivity,
                    second as TXBackCallback
                )
            }

            16 -> {
                return invoke(
                    first as Boolean?,
                    second as Boolean?,
                )
            }

            17 -> {
                return invoke(
                    first as AdPresenter,
                    second as AdItem,
                )
            }

            18 -> {
                return invoke(
                    first as HomeDialogType?,
                    second as HomeDialogQueue,
                )
            }

            19 -> {
                return invoke(
                    first as androidx.compose.foundation.pager.PagerState,
                    second as State<Int>,
                )
            }

            20 -> {
                return invoke(
                    first as Context,
                    second as String,
                )
            }

            21 -> {
                return invoke(
                    first as DramaRecord,
                    second as Function1<DramaRecord, Unit>,
                )
            }

            22 -> {
                return invoke(
                    first as DramaDetailData?,
                    second as Bundle?
                )
            }

            23 -> {
                return invoke(
                    first as SplashDeferredProvider?,
                    second as Task<*>,
                )
            }

            24 -> {
                return invoke(
                    first as String?,
                    second as ResolverEntry,
                )
            }

            25 -> {
                return invoke(
                    first as ClickThrottle,
                    second as Function0<Unit>,
                )
            }

            26 -> {
                return invoke(
                    first as String?,
                    second as RemoteConfigValue?
                )
            }
            27 -> {
                return invoke(
                    first as KSerializer<*>,
                    second as String,
                )
            }
            28 -> {
                return invoke(
                    first as SerialDescriptor,
                    second as Json,
                )
            }
            else -> {
                // Every index not matched above, including negative ones and anything past 28,
                // lands here and is treated as a composition error context lookup, with second
                // passed through uncast.
                return invoke(
                    first as CompositionErrorContextImpl,
                    second,
                )
            }
        }
    }

    /**
     * The message names the runtime class of the loader's loader and the page's item count, so a
     * page of 20 items ends in "data size: 20".
     */
    private fun invoke(
        param1: DramaLoader, result: PaginatedResult<*>
    ) = "=============== loadDramas [${param1.loader.javaClass.simpleName}]::: onSuccess::: data size: ${result.items.size} ======================"

    private fun invoke(
        param1: String?, data: DramaDetailData
    ) = "找到ID $param1 对应的ShortPlay: ${data.title}"

    /**
     * The list's element type isn't checked; only its size goes into the message.
     */
    private fun invoke(
        param1: String?, allDramas: java.util.ArrayList<*>
    ) = "key $param1 找到 ${allDramas.size} 个ShortPlay"

    /**
     * Runs the block at most once per startTime interval. With startTime 0 or less it runs on
     * every call. With startTime 500 and lastUpdated 1000, a call at uptime 1400 is dropped, and
     * one at 1500 runs and moves lastUpdated to 1500.
     */
    private fun invoke(
        param1: Throttler,
        param2: MutableState<Int>
    ): Any {
        // Any Throwable from building or running the block is caught here, so the caller gets Unit
        // in every case.
        try {
            val block = androidx.compose.foundation.lazy.m_2(param2 as MutableState<Any?>, 8)
            if (param1.startTime <= 0) {
                block.invoke()
            } else {
                // uptimeMillis is monotonic and ignores wall-clock changes, so adjusting the
                // device clock can't shorten or stretch the interval.
                val now = SystemClock.uptimeMillis()
                if (now - param1.lastUpdated >= param1.startTime) {
                    // lastUpdated moves only when the block actually runs, so dropped calls don't
                    // push the next allowed run further out.
                    param1.lastUpdated = now
                    block.invoke()
                }
            }
        } catch (_: Throwable) {
        }
        return Unit
    }

    /**
     * All three flow values are read at the moment the message is built, not when the save
     * completes.
     */
    private fun invoke(
        param1: DramaDetailData,
        param2: DramaPlayerViewModel
    ) = "开始保存播放历史: dramaId=${param1.uniqueId}, title=${param1.title}, episodeIndex=${param2.currentEpisodeIndexFlow.value}, playTimeSeconds=${param2.dramaPlayTimeFlow.value} , playDuration: ${param2.dramaPlayDuration.value}"

    private fun invoke(
        param1: CustomOverlayView,
        param2: Resolution?
    ) = "setPlaybackResolution  >>>>> ${param1.resolution} > $param2"

    /**
     * The pair's first component is ignored.
     */
    private fun invoke(
        param1: Function1<Any?, Any?>,
        param2: Pair<*, *>
    ): Any {
        param1.invoke(param2.second)
        return Unit
    }

    /**
     * Both launches go through viewModelScope, so the check-in and claim tasks are cancelled if
     * the view model is cleared before they finish.
     */
    private fun invoke(
        param1: RewardsViewModel,
        param2: State<CheckInStatus>
    ): Any {
        // The status is read once, so the branch taken follows the value at the time of the click,
        // even if the state changes while a launched task is running.
        val status = param2.value
        when (status) {
            CheckInStatus.NOT_CHECKED -> {
                param1.viewModelScope.launch(Dispatchers.IO, block = CheckInTask(param1, "click"))
            }
            CheckInStatus.WATCHED_AD_NOT_CLAIM -> {
                param1.viewModelScope.launch(Dispatchers.Main, block = ClaimRewardTask(param1))
            }

            CheckInStatus.CHECKED -> {
                param1.onCheckedClick("button")
            }
            CheckInStatus.WATCHED_AD_AND_CLAIM -> {}
        }
        return Unit
    }

    /**
     * Both steps happen on every call, even when the flag is already false.
     */
    private fun invoke(
        param1: androidx.compose.ui.focus.FocusManager,
        param2: MutableState<Boolean>,
    ): Any {
        param2.value = false
        param1.clearFocus()
        return Unit
    }

    /**
     * A new DramaRecord is built from the model's data on every call, so the callback never
     * receives a shared instance from this path.
     */
    private fun invoke(
        param1: Function1<DramaRecord, Unit>,
        param2: ShortPlayModel,
    ): Any {
        val drama = DramaRecord(param2.data)
        param1.invoke(drama)
        return Unit
    }

    /**
     * Episode index and start seconds come from the activity's view model as they stand when the
     * message is built.
     */
    private fun invoke(
        param1: DramaDetailData,
        param2: ByteDramaPlayActivity
    ) = "开始创建播放器: dramaId=${param1.uniqueId}, episodeIndex=${param2.viewModel.startEpisodeIndex.value}, fromSeconds=${
        param2
            .viewModel.dramaPlayTimeFlow.value
    }"

    /**
     * Either resolution may be null and then prints as "null".
     */
    private fun invoke(
        param1: Resolution?,
        param2: Resolution?
    ) = "用户手动更改分辨率: $param1 -> $param2,后续不再跟随网络状态进行变化"

    /**
     * When entered from "for_you_episodes_auto", the activity returns result code 26118 to its
     * caller and finishes. Otherwise it falls through to the normal back path, and the callback
     * stays disabled afterwards because nothing here re-enables it.
     */
    private fun invoke(
        param1: ByteDramaPlayActivity,
        param2: ByteBackCallback
    ): Any {
        if (param1.enterFrom == "for_you_episodes_auto") {
            param1.setResult(26118)
            param1.finish()
        } else {
            //禁用当前回调后交由系统处理返回
            param2.isEnabled = false
            // Without disabling first, the dispatcher would route this press straight back to the
            // same callback and re-enter this method.
            param1.onBackPressedDispatcher.onBackPressed()
        }
        return Unit
    }

    /**
     * The controls are switched to the loading state with the error hidden before the reload
     * starts, so the retry shows at once.
     */
    private fun invoke(
        param1: TXPlayerControls,
        param2: TXDramaPlayActivity
    ): Any {
        param1.setLoadingAndErrorVisible(true, false)
        param2.reloadPlayer(false)
        return Unit
    }

    /**
     * networkAvailable is read from the activity, which may lag behind the state just delivered.
     */
    private fun invoke(
        param1: NetworkState,
        param2: TXDramaPlayActivity
    ) = "网络变化:: networkState:: ${param1.networkType} , ${param2.networkAvailable}"

    private fun invoke(
        param1: TXDramaPlayActivity,
        param2: TXBackCallback
    ): Any {
        if (param1.enterFrom == "for_you_episodes_auto") {
            param1.setResult(26118)
            param1.finish()
        } else {
            //禁用当前回调后交由系统处理返回
            param2.isEnabled = false
            // Same order as the Byte player: the callback is disabled first so this dispatch skips
            // it.
            param1.onBackPressedDispatcher.onBackPressed()
        }

        return Unit
    }

    /**
     * Null flags print as "null".
     */
    private fun invoke(
        param1: Boolean?,
        param2: Boolean?,
    ) = "updateState:: loading = $param1 ;  error = $param2"

    /**
     * unlockIndex is read from the presenter at call time, so it reflects whatever episode the
     * presenter currently points at.
     */
    private fun invoke(
        param1: AdPresenter,
        param2: AdItem,
    ): Any {
        param1.requestUnlock(param2, param1.unlockIndex)
        return Unit
    }

    /**
     * The queue's current dialog prints as its type, or null when none is showing.
     */
    private fun invoke(
        param1: HomeDialogType?,
        param2: HomeDialogQueue,
    ) = "弹窗已标记为关闭: 之前显示类型=${param1}, 当前显示弹窗=${((param2.currentDialog as HomeDialogState?)?.type)}"

    /**
     * True only when the pager is on page 0 and the state also holds 0; page 0 with a state of 2
     * gives false.
     */
    private fun invoke(
        param1: androidx.compose.foundation.pager.PagerState,
        param2: State<Int>,
    ) = param1.currentPage == 0 && param2.value == 0

    /**
     * Opens SearchActivity with the hot word passed as the extra key_search_hot_word, then records
     * a home_search_click event without parameters.
     */
    private fun invoke(
        param1: Context,
        param2: String,
    ): Any {
        val i = Intent(param1, SearchActivity::class.java)
        i.putExtra("key_search_hot_word", param2)
        param1.startActivity(i)
        // startActivity only queues the launch, so this event is recorded before the search screen
        // appears.
        androidx.compose.ui.input.pointer.p_2.d(AnalyticsProvider, "s_EventAgent", "home_search_click", null).a
            .zzh("home_search_click", null)
        return Unit
    }

    /**
     * Records the continue-popup click with the drama's id and title, and only then hands the
     * record to the callback.
     */
    private fun invoke(
        param1: DramaRecord,
        param2: Function1<DramaRecord, Unit>,
    ): Any {
        val params = BundleUtils.bundleOf(
            "drama_id" to param1.dramaDetail.uniqueId,
            "drama_title" to param1.dramaDetail.title,
        )
        // Because the event is logged before the callback runs, it is recorded even if the
        // callback throws.
        androidx.compose.ui.input.pointer.p_2.d(AnalyticsProvider, "s_EventAgent", "home_continue_popup_click", params).a
            .zzh("home_continue_popup_click", params)
        param2.invoke(param1)
        return Unit
    }

    private fun invoke(
        param1: DramaDetailData?,
        param2: Bundle?
    ) = "✅ Watch按钮点击埋点: dramaId=${param1?.uniqueId}, dramaTitle=${param1?.title}, event=episode_player_recommend_item_click, bundle=${param2}"

    /**
     * The provider may be null and then prints as "null"; isSuccessful reflects the completed
     * task.
     */
    private fun invoke(
        param1: SplashDeferredProvider?,
        param2: Task<*>
    ) = "GoogleStarMgr ::: addOnCompleteListener::: launchReviewFlow >>> $param1  ${param2.isSuccessful}"

    private fun invoke(
        param1: String?,
        param2: ResolverEntry
    ) = "Resolving $param1 with ${param2.url}"

    /**
     * Runs the click action at most once per interval measured in wall-clock milliseconds. With
     * timestamp 800 and elapsedOffset 10000, a click at 10500 is ignored and one at 10900 runs.
     */
    private fun invoke(
        param1: ClickThrottle,
        param2: Function0<Unit>
    ): Any {
        val policy = ClickAction(6, param2)
        // A zero or negative timestamp is treated like null, which turns throttling off.
        val interval = param1.timestamp?.takeIf { it > 0L }
        if (interval != null) {
            if (System.currentTimeMillis() - param1.elapsedOffset >= interval) {
                runCatching { policy.invoke() }
                // The stamp is taken after the action returns, even if it failed, so a slow action
                // delays the next allowed click by its own run time.
                param1.elapsedOffset = System.currentTimeMillis()
            }
            return Unit
        }
        // With no positive interval, the action runs on every click and elapsedOffset is left
        // untouched.
        runCatching { policy.invoke() }
        return Unit
    }

    private fun invoke(
        param1: String?,
        param2: RemoteConfigValue?
    ) = "获取drama_aws_base_url最终结果 , result = $param1，remoteConfigValue = $param2, "

    // The lazy descriptor of kotlinx.serialization's enum serializer; its values are private to
    // the library, so the serializer's own descriptor is returned.
    private fun invoke(
        param1: KSerializer<*>,
        param2: String,
    ): Any = param1.descriptor

    /**
     * Builds the alternative-name lookup for a descriptor's elements. When the Json has a naming
     * strategy, each element's transformed name maps to its index; then the names from a single
     * JsonNames annotation are added. For elements id and userId, with a snake_case strategy and
     * JsonNames("uid") on userId, the result is {id=0, user_id=1, uid=1}.
     */
    private fun invoke(
        param1: SerialDescriptor,
        param2: Json,
    ): Any {
        val builder = LinkedHashMap<String, Int>()
        val parsedAnnotations = param2.configuration
        val strategy = param1.namingStrategy(param2)
        val elementsCount = param1.elementsCount
        for (index in 0 until elementsCount) {
            if (strategy != null) {
                builder[strategy.serialNameForJson(param1, index, param1.getElementName(index))] = index
            }
            val baseAnnotations = param1.getElementAnnotations(index)
            // JsonNames are skipped for elements with no JsonNames annotation, or with more than one.
            val jsonNames = baseAnnotations.filterIsInstance<JsonNames>().singleOrNull()
                ?: continue

            for (s in jsonNames.names) {
                // The label only changes the wording of the error message.
                val elementName = if (param1.kind == SerialKind.ENUM) "enum value" else "property"
                // The check covers strategy names, names added for earlier elements and names
                // already added from this annotation, so repeating a name inside one JsonNames
                // also throws.
                if (builder.containsKey(s)) {
                    throw JsonException("The suggested name '$s' for $elementName ${
                        param1.getElementName(index)
                    } " +
                        "is already one of the names for $elementName " +
                        "${param1.getElementName(builder.getValue(s))} in $param1")
                }
                // Every alternative name maps to the same index, so a lookup by any of them
                // resolves to this element.
                builder[s] = index
            }
        }

        // An empty result is returned as emptyMap() instead of the builder.
        return if (builder.isEmpty()) emptyMap() else builder
    }

    // The stack trace that compose's error context attaches for a value: the composer's trace
    // for the group holding it. The context keeps its composer private, so it is read by
    // reflection.
    private fun invoke(
        param1: CompositionErrorContextImpl,
        param2: Any?,
    ): Any {
        val field = CompositionErrorContextImpl::class.java.getDeclaredField("composer")
        field.isAccessible = true
        // The field is looked up by exact name on CompositionErrorContextImpl alone, so if it
        // isn't declared there, getDeclaredField throws NoSuchFieldException.
        return (field.get(param1) as ComposerImpl).stackTraceForValue(param2)
    }
}
