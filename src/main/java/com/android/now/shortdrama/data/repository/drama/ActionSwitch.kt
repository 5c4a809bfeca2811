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
import app.core3.MultiTypeHolder
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.paging.PaginatedResult
import resolver.ResolverEntry
import util.BundleUtils

/**
 * Runs one of a fixed set of actions picked by index. first and second must have the types cast
 * for that index, or invoke throws ClassCastException.
 */
class ActionSwitch(val index: Int, val first: Any?, val second: Any?) : () -> Any {

    /**
     * Indexes 0, 1, 2, 4, 5, 10, 11, 14, 16, 18, 22, 23, 24 and 26 return a message string; 19
     * returns a Boolean, 27 an fk.f1_2, 28 a map, and 3, 6, 7, 8, 9, 12, 13, 15, 17, 20, 21 and 25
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
                    second as androidx.compose.runtime.g1_2<Int>
                )
            }

            4 -> {
                return invoke(first as DramaDetailData, second as DramaPlayerViewModel)
            }

            5 -> {
                return invoke(first as CustomOverlayView, second as Resolution?)
            }

            6 -> {
                return invoke(
                    first as Function1<Any?, Any?>,
                    second as Pair<*, *>
                )
            }

            7 -> {
                return invoke(
                    first as RewardsViewModel,
                    second as androidx.compose.runtime.n3_2<CheckInStatus>
                )
            }

            8 -> {
                return invoke(
                    first as androidx.compose.ui.focus.u_2,
                    second as androidx.compose.runtime.g1_2<Boolean>,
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
                    second as MultiTypeHolder,
                )
            }

            19 -> {
                return invoke(
                    first as androidx.compose.foundation.pager.i0_2,
                    second as androidx.compose.runtime.n3_2<Int>,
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
                    first as fk.z_2,
                    second as String,
                )
            }
            28 -> {
                return invoke(
                    first as dk.g_2,
                    second as gk.c_2,
                )
            }
            else -> {
                return invoke(
                    first as l0.g_2,
                    second,
                )
            }
        }
    }

    private fun invoke(
        param1: DramaLoader, result: PaginatedResult<*>
    ) = "=============== loadDramas [${param1.loader.javaClass.simpleName}]::: onSuccess::: data size: ${result.items.size} ======================"

    private fun invoke(
        param1: String?, data: DramaDetailData
    ) = "找到ID $param1 对应的ShortPlay: ${data.title}"

    private fun invoke(
        param1: String?, allDramas: java.util.ArrayList<*>
    ) = "key $param1 找到 ${allDramas.size} 个ShortPlay"

    private fun invoke(
        param1: Throttler,
        param2: androidx.compose.runtime.g1_2<Int>
    ): Any {
        // Any failure, including one from the block, is swallowed; the result is always Unit.
        try {
            val block = androidx.compose.foundation.lazy.m_2(param2, 8)
            // An interval of zero or less disables throttling, so the block runs on every call.
            if (param1.interval <= 0) {
                block.invoke()
            } else {
                val now = SystemClock.uptimeMillis()
                // lastTime moves only when the block runs, so calls inside the window are dropped,
                // not delayed. E.g. interval 500 and last run at 1000: a call at 1400 is skipped,
                // one at 1500 runs.
                if (now - param1.lastTime >= param1.interval) {
                    param1.lastTime = now
                    block.invoke()
                }
            }
        } catch (_: Throwable) {
        }
        return Unit
    }

    private fun invoke(
        param1: DramaDetailData,
        param2: DramaPlayerViewModel
    ) = "开始保存播放历史: dramaId=${param1.uniqueId}, title=${param1.title}, episodeIndex=${param2.episodeIndex.value}, playTimeSeconds=${param2.playTimeSeconds.value} , playDuration: ${param2.playDuration.value}"

    private fun invoke(
        param1: CustomOverlayView,
        param2: Resolution?
    ) = "setPlaybackResolution  >>>>> ${param1.currentResolution} > $param2"

    private fun invoke(
        param1: Function1<Any?, Any?>,
        param2: Pair<*, *>
    ): Any {
        // Only the pair's second element is passed on; the first is ignored.
        param1.invoke(param2.second)
        return Unit
    }

    private fun invoke(
        param1: RewardsViewModel,
        param2: androidx.compose.runtime.n3_2<CheckInStatus>
    ): Any {
        val status = param2.value
        // Each check-in state has one action: not checked starts a check-in on IO, ad watched but
        // unclaimed claims on Main, checked reports a button click, fully claimed does nothing.
        when (status) {
            CheckInStatus.NOT_CHECKED -> {
                param1.viewModelScope.launch(Dispatchers.IO, block = CheckInTask(param1, "click", null))
            }
            CheckInStatus.WATCHED_AD_NOT_CLAIM -> {
                param1.viewModelScope.launch(Dispatchers.Main, block = ClaimRewardTask(param1, null))
            }

            CheckInStatus.CHECKED -> {
                param1.onCheckedClick("button")
            }
            CheckInStatus.WATCHED_AD_AND_CLAIM -> {}
        }
        return Unit
    }

    private fun invoke(
        param1: androidx.compose.ui.focus.u_2,
        param2: androidx.compose.runtime.g1_2<Boolean>,
    ): Any {
        param2.value = false
        androidx.compose.ui.focus.u_2.b(param1)
        return Unit
    }

    private fun invoke(
        param1: Function1<DramaRecord, Unit>,
        param2: ShortPlayModel,
    ): Any {
        val drama = DramaRecord(param2.data)
        param1.invoke(drama)
        return Unit
    }

    private fun invoke(
        param1: DramaDetailData,
        param2: ByteDramaPlayActivity
    ) = "开始创建播放器: dramaId=${param1.uniqueId}, episodeIndex=${param2.playbackState().episodeIndex.state.value}, fromSeconds=${
        param2
            .playbackState().startSeconds.state.value
    }"

    private fun invoke(
        param1: Resolution?,
        param2: Resolution?
    ) = "用户手动更改分辨率: $param1 -> $param2,后续不再跟随网络状态进行变化"

    private fun invoke(
        param1: ByteDramaPlayActivity,
        param2: ByteBackCallback
    ): Any {
        // Only an entry from for_you_episodes_auto returns result code 26118 and finishes the
        // screen; any other entry goes through normal back handling.
        if (param1.enterFrom == "for_you_episodes_auto") {
            param1.setResult(26118)
            param1.finish()
        } else {
            //禁用当前回调后交由系统处理返回
            param2.e(false)
            param1.onBackPressedDispatcher.c()
        }
        return Unit
    }

    private fun invoke(
        param1: TXPlayerControls,
        param2: TXDramaPlayActivity
    ): Any {
        param1.updateState(true, false)
        param2.reloadPlayer(false)
        return Unit
    }

    private fun invoke(
        param1: NetworkState,
        param2: TXDramaPlayActivity
    ) = "网络变化:: networkState:: ${param1.networkType} , ${param2.networkAvailable}"

    private fun invoke(
        param1: TXDramaPlayActivity,
        param2: TXBackCallback
    ): Any {
        // Same rule as the Byte player: for_you_episodes_auto gives result 26118 and finish,
        // everything else goes to the back dispatcher.
        if (param1.enterFrom == "for_you_episodes_auto") {
            param1.setResult(26118)
            param1.finish()
        } else {
            //禁用当前回调后交由系统处理返回
            param2.e(false)
            param1.onBackPressedDispatcher.c()
        }

        return Unit
    }

    private fun invoke(
        param1: Boolean?,
        param2: Boolean?,
    ) = "updateState:: loading = $param1 ;  error = $param2"

    private fun invoke(
        param1: AdPresenter,
        param2: AdItem,
    ): Any {
        param1.handleAd(param2, param1.adConfig)
        return Unit
    }

    /**
     * obj must be a HomeDialogState or null; any other type throws here, and null prints as null.
     */
    private fun invoke(
        param1: HomeDialogType?,
        param2: MultiTypeHolder,
    ) = "弹窗已标记为关闭: 之前显示类型=${param1}, 当前显示弹窗=${((param2.obj as HomeDialogState?)?.showingDialog)}"

    private fun invoke(
        param1: androidx.compose.foundation.pager.i0_2,
        param2: androidx.compose.runtime.n3_2<Int>,
    ) = param1.k() == 0 && param2.value == 0

    private fun invoke(
        param1: Context,
        param2: String,
    ): Any {
        val i = Intent(param1, SearchActivity::class.java)
        i.putExtra("key_search_hot_word", param2)
        // param1 should be an Activity: starting an activity from another Context without
        // FLAG_ACTIVITY_NEW_TASK throws AndroidRuntimeException.
        param1.startActivity(i)
        // Logged after startActivity, so a start that throws skips the event.
        androidx.compose.ui.input.pointer.p_2.d(AnalyticsProvider, "s_EventAgent", "home_search_click", null).a
            .zzh("home_search_click", null)
        return Unit
    }

    private fun invoke(
        param1: DramaRecord,
        param2: Function1<DramaRecord, Unit>,
    ): Any {
        val params = BundleUtils.bundleOf(
            "drama_id" to param1.dramaDetail.uniqueId,
            "drama_title" to param1.dramaDetail.title,
        )
        androidx.compose.ui.input.pointer.p_2.d(AnalyticsProvider, "s_EventAgent", "home_continue_popup_click", params).a
            .zzh("home_continue_popup_click", params)
        // The event is logged before the callback, so it is recorded even if the callback throws.
        param2.invoke(param1)
        return Unit
    }

    private fun invoke(
        param1: DramaDetailData?,
        param2: Bundle?
    ) = "✅ Watch按钮点击埋点: dramaId=${param1?.uniqueId}, dramaTitle=${param1?.title}, event=episode_player_recommend_item_click, bundle=${param2}"

    private fun invoke(
        param1: SplashDeferredProvider?,
        param2: Task<*>
    ) = "GoogleStarMgr ::: addOnCompleteListener::: launchReviewFlow >>> $param1  ${param2.isSuccessful}"

    private fun invoke(
        param1: String?,
        param2: ResolverEntry
    ) = "Resolving $param1 with ${param2.source}"

    private fun invoke(
        param1: ClickThrottle,
        param2: Function0<Unit>
    ): Any {
        val policy = ClickAction(6, param2)
        // A null, zero or negative interval means no throttling, so the action runs on every call.
        val interval = param1.interval?.takeIf { it > 0L }
        if (interval != null) {
            // E.g. interval 800 and last click at 10000: a call at 10500 is ignored, one at 10800
            // runs.
            if (System.currentTimeMillis() - param1.lastClickTime >= interval) {
                runCatching { policy.invoke() }
                // Set after the action, so the window starts when it finishes, and also when it
                // failed, since runCatching swallows the error.
                param1.lastClickTime = System.currentTimeMillis()
            }
            return Unit
        }
        runCatching { policy.invoke() }
        return Unit
    }

    private fun invoke(
        param1: String?,
        param2: RemoteConfigValue?
    ) = "获取drama_aws_base_url最终结果 , result = $param1，remoteConfigValue = $param2, "

    private fun invoke(
        param1: fk.z_2,
        param2: String,
    ): Any {
        val enumBuilder: fk.f1_2 = fk.y_2(param2, param1.a.size)
        param1.a.forEach { value ->
            enumBuilder.j(value.name, false)
        }
        return enumBuilder
    }

    private fun invoke(
        param1: dk.g_2,
        param2: gk.c_2,
    ): Any {
        val builder = LinkedHashMap<String, Int>()
        val parsedAnnotations = param2.a
        kotlinx.serialization.json.internal.k_2.p(param1, param2)
        val elementsCount = param1.d()
        for (index in 0 until elementsCount) {
            val baseAnnotations = param1.f(index)
            // Elements with no gk.v_2 annotation, or with more than one, are skipped.
            val jsonNames = baseAnnotations.filterIsInstance<gk.v_2>().singleOrNull()
                ?: continue

            for (s in jsonNames.names) {
                val elementName = if (param1.kind == dk.l_2.d) "enum value" else "property"
                // Each name may belong to one element only; a repeat, even on the same element,
                // throws naming both elements.
                if (builder.containsKey(s)) {
                    throw bk.j_2("The suggested name '$s' for $elementName ${
                        param1.e(index)
                    } " +
                        "is already one of the names for $elementName " +
                        "${param1.e(builder.getValue(s))} in $param1")
                }
                // E.g. names id and key on element 2 map to id→2 and key→2.
                builder[s] = index
            }
        }

        // With no alternative names the shared emptyMap is returned instead of the builder.
        return if (builder.isEmpty()) emptyMap() else builder
    }

    private fun invoke(
        param1: l0.g_2,
        param2: Any?,

    ): Any {
        val composition = param1.b
        val slotTable = composition.c
        if (!composition.C) {
            return emptyList<Any?>()
        }
        val info = slotTable.c()
        var result: l0.l_2? = null
        try {
            var slotIndex = 0
            // Stops at the first slot whose key, or one of whose data entries, is param2 itself or
            // a p2_2 holding it. Identity is compared, not equals.
            search@ while (slotIndex < slotTable.c) {
                // Search the slot directly for the the key
                if (info.l(slotIndex)) {
                    val slotKey = info.n(slotIndex)
                    if (slotKey === param2 || (slotKey as? androidx.compose.runtime.p2_2)?.a === param2) {
                        // A null second index marks a match on the slot key itself rather than on
                        // a data entry.
                        result = l0.l_2(slotIndex, null)
                        break@search
                    }
                }

                // Search the slot's data for the key
                val groups = info.b
                val dataStart = androidx.compose.runtime.w2_2.c(slotIndex, groups)
                val next = slotIndex + 1
                // The entry count is groups[next * 5 + 4], or info.e for the last slot, minus
                // dataStart. E.g. 15 and 12 give 3 entries.
                val n = (if (next < info.c) groups[next * 5 + 4] else info.e) - dataStart
                for (index in 0 until n) {
                    val slotEntry = info.h(slotIndex, index)
                    if (slotEntry === param2 || (slotEntry as? androidx.compose.runtime.p2_2)?.a === param2) {
                        result = l0.l_2(slotIndex, index)
                        break@search
                    }
                }
                slotIndex++
            }
        } finally {
            // Runs in finally, so it also runs when the search throws.
            info.c()
        }
        if (result != null) {
            val slotIndex = result.a
            val recordIndex = result.b
            // composition.C is checked again before the values are read; when it is false the
            // result is empty.
            val values =
                if (!composition.C) emptyList()
                else {
                    slotTable.c().let {
                        try {
                            l0.b_2.c(it, slotIndex, recordIndex)
                        } finally {
                            it.c()
                        }
                    }
                }
            return values.t(composition.D())
        }
        return emptyList<Any?>()
    }
}
