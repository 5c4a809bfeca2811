/*
 * Bundles many small lambda bodies into one no-argument function. The constructor captures a
 * receiver c and a selector b, and invoke switches on b, casts c to the type that branch expects,
 * then either runs an action or builds a value. Most branches return a log message built from the
 * captured object's fields. Others return a decoder result, a listener factory, a repository
 * wrapper, visible grid items or a float, or perform a side effect and return Unit. If c does not
 * match the branch's type, the cast throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coil3.decode

import android.content.Intent

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.d0_2

import coil3.RealImageLoader
import coil3.gif.GifDecoder

import com.airbnb.lottie.compose.LottieAnimationState
import com.android.now.tellato.application.AppSuspendAction
import com.android.now.tellato.application.TellaToApplication
import com.android.now.tellato.core.manager.ListenerManager
import com.android.now.tellato.data.repository.DramaResControl
import com.android.now.tellato.data.repository.drama.DramaRepository
import com.android.now.tellato.data.repository.drama.DramaRepository2
import com.android.now.tellato.data.repository.drama.DramaRepositoryImpl
import com.android.now.tellato.data.repository.drama.DramaRepositoryWrapper
import com.android.now.tellato.data.repository.network.UserInitRepository
import com.android.now.tellato.data.resource.control.CategoryInfo
import com.android.now.tellato.data.resource.control.DramaDetailData
import com.android.now.tellato.ui.components.play.CustomCollectView
import com.android.now.tellato.ui.screens.drama.ByteDramaPlayHost
import com.android.now.tellato.ui.screens.drama.DramaDialog
import com.android.now.tellato.ui.screens.main.foryou.ForYouAdState
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay

import app.reward.CheckInData
import app.reward.DailyReward

import analytics.AnalyticsHub
import kotlinx.coroutines.h0_2
import kotlinx.coroutines.runBlocking
import n9.DramaDetailRequest
import n9.DramaPlayRes
import n9.DramaSearchReq

/**
 * Runs one of several small tasks, selected by [b], on the captured value [c].
 */
class b_2(@JvmField val c: Any?, @JvmField val b: Int) : () -> Any? {

    /**
     * Each call re-evaluates its branch, so messages reflect the object's state when invoke runs,
     * not when b_2 was built.
     */
    override fun invoke(): Any? = when(b) {
        // Cases 0 and 1 are the decode steps of coil's BitmapFactoryDecoder and GifDecoder, whose
        // source, options and helper classes are private to the library, so the real decoder runs
        // the step.
        0 -> runBlocking { (c as BitmapFactoryDecoder).decode() }

        // As in case 0, runBlocking blocks the calling thread until decode finishes, then returns
        // its result or rethrows the decoder's exception.
        1 -> runBlocking { (c as GifDecoder).decode() }

        2 -> (c as RealImageLoader).options.eventListenerFactory

        // Sets the event name and parameters on the shared tracker before passing the application
        // scope and an AppSuspendAction to h0_2.o; the branch returns Unit whatever that call
        // yields.
        3 -> {
            val self = c as TellaToApplication
            val tracker = AnalyticsHub.tracker
            tracker.setEventName("s_Reward")
            tracker.setParams(d0_2(27))
            h0_2.o(self.scope, null, null, AppSuspendAction(2), 3)
            Unit
        }

        4 -> {
            val self = c
            "subscribeIntAd: activity: $self"
        }

        5 -> {
            val self = c as ListenerManager
            "通知 ${self.listeners.size} 个监听器进行数据刷新"
        }

        // c!! throws NullPointerException on a null capture, whereas cases 4, 8, 9 and 20 print
        // null as text.
        6 -> {
            val self = c!!
            "数据刷新监听器执行失败: ${self.javaClass.simpleName}"
        }

        7 -> {
            val self = c as Intent
            "检测到时间变化: ${self.action}"
        }

        8 -> {
            val self = c
            "设置监听器: $self"
        }

        9 -> {
            val self = c
            "进入活跃状态 ($self)，取消计时并退出沉浸式"
        }

        10 -> {
            val self = c
            // Reads the flow's current value once per call and does not follow later changes.
            val value = DramaResControl.modeFlow.value
            "字节实例: $self , 当前内容支持情况 : $value"
        }

        11 -> {
            val self = c as DramaDetailRequest
            "============== 嘉书SDK请求 剧集详情，用于后续播放 : vid=${self.vid}, dramaNum=${self.dramaNum} ================"
        }

        12 -> {
            val self = c as DramaSearchReq
            "搜索剧集: from=0, keywords=${self.keywords}, page=${self.page}, pageSize=${self.pageSize}"
        }

        13 -> {
            // The nullable cast lets a null capture through, and the safe calls then print each
            // field as null.
            val self = c as DramaPlayRes?
            "嘉书SDK 详情数据: vid=${self?.vid}, fileId=${self?.fileId}, expireTime=${self?.expireTime}"
        }

        // Builds a new wrapper around the captured repository on every call.
        14 -> DramaRepositoryWrapper(c as DramaRepository)
        // Every map value must be a List or the inner cast throws; for example, a map of key a to
        // three items yields "a: 3个", with entries joined by comma and space.
        15 -> {
            val self = c as LinkedHashMap<*, *>
            "推荐数据分组: ${self.map { "${it.key}: ${(it.value as List<*>).size}个" }.joinToString()}"
        }

        16 -> {
            val self = c as DramaRepositoryImpl
            // Throws ClassCastException if userCache is not a UserInitRepository.
            DramaRepository2(self.userCache as UserInitRepository)
        }

        17 -> {
            val self = c as ForYouAdState
            "广告加载成功回调：插入位置=${self.insertPosition}"
        }

        18 -> {
            val self = c as CategoryInfo
            "分类加载成功，主动触发数据加载: categoryId = ${self.id}"
        }

        19 -> {
            val self = c as DailyReward
            "今日奖励: day=${self.day}, coins=${self.coins}"
        }

        20 -> {
            val self = c
            "  最终状态: $self"
        }

        21 -> {
            val self = c as CheckInData
            // Folds the count into 1 to 7: 1 gives 1, 7 gives 7, 8 gives 1 and 14 gives 7, but 0
            // gives 0 because Kotlin's remainder keeps the sign of -1.
            val index = ((self.checkInNumber - 1) % 7) + 1
            "=== checkInData:  $self ====  , 修正后的DayIndex = $index"
        }

        22 -> {
            val self = c as LazyStaggeredGridState
            // Returns the visible items from the layout info current at call time.
            self.layoutInfo.visibleItemsInfo
        }

        23 -> {
            val self = c as ShortPlay
            "CustomCollectView bindItemData:: id = ${DramaDetailData.makeUniqueId(1, self.id)} , isCollected = ${self.isCollected}"
        }

        24 -> {
            val self = c as CustomCollectView
            "CustomCollectView updateUi:::status =  ${self.status}"
        }

        25 -> {
            // record may be null, and then each safe call prints null.
            val self = c as ByteDramaPlayHost
            "根据观看历史，调整进入播放页面的集数和秒数:: ${self.record?.dramaDetail?.uniqueId}  【${self.record?.dramaDetail?.title}】 ==> ${self.record?.episodeIndex}: ${self.record?.playTimeSeconds}"
        }

        26 -> {
            val self = c as PSSDK.ErrorInfo
            "onPlayFailed: ${self.code} ; ${self.msg}"
        }

        27 -> {
            val self = c as DramaDialog
            // Dismisses the dialog; the branch then returns Unit, not a value from dismiss.
            self.dismiss()
            Unit
        }

        28 -> {
            // value must be a Number or the cast throws; any numeric type is converted to Float.
            val self = c as LottieAnimationState
            (self.value as Number).toFloat()
        }

        else -> {
            // Catches any b outside 0 to 28, negative values included, and appends kbps to c's
            // string form.
            val self = c
            "嘉书网速:: ${self}kbps"
        }
    }
}
