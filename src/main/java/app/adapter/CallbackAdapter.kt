/*
 * Adapts one object to many callback interfaces. The delegate field holds the real receiver, and
 * each override or helper casts it to the type that callback needs, then forwards the call or does
 * a small piece of work with it. Which methods work therefore depends on what was stored in
 * delegate, either passed in directly or picked by a kind code, and calling a method that expects
 * another type throws. Beyond plain forwarding, the class handles a ranged download response,
 * parses and caches an animation composition, writes a text unit to a Parcel, sends cached crash
 * reports once settings arrive, logs player fullscreen events and relays ad events.
 */
package app.adapter

import android.content.Context
import android.os.Parcel
import android.util.Log
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.compose.animation.core.v_2
import androidx.compose.foundation.lazy.layout.u1_2
import androidx.compose.foundation.lazy.staggeredgrid.a0_2
import androidx.compose.material3.p2_2
import androidx.compose.ui.graphics.w_2

import appopen.AppOpenAdHandler

import callback.ResultCallback

import com.android.now.tellato.core.manager.ListenerRegistry
import com.android.now.tellato.data.resource.control.DramaDetailData
import com.android.now.tellato.ui.screens.drama.ByteDramaPlayActivity
import com.android.now.tellato.ui.screens.drama.PlayLogMessage
import com.bytedance.sdk.component.Og.pA.DX
import com.bytedance.sdk.component.Og.pA.KZx
import com.bytedance.sdk.component.Og.pA.Og_2
import com.bytedance.sdk.component.Og.pA.oX
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.g_2
import com.vungle.ads.g0_2
import com.vungle.ads.l1_2
import com.vungle.mediation.VungleInterstitialAdapter

import composition.CompositionFactory
import composition.CompositionResult

import connection.ConnectionPlan
import connection.ConnectionPlanner
import connection.Planner
import connection.PooledConnection

import crash.CrashController

import diagnostics.DebugLog

import download.RangeDownload

import engine.EngineCallbacks

import event.EventCallback

import gif.GifHeaderReader

import holder.ValueHolder

import http.RequestUrl
import http.ServerAddress

import inject.InstanceFactory

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.CountDownLatch
import java.util.zip.GZIPInputStream
import java.util.zip.ZipInputStream

import json.JsonReaders

import kotlin.collections.ArrayDeque

import logging.LogManager

import menu.MenuCallback
import menu.MenuModel

import reflect.TypeReference

import resource.ResourceFlow

import settings.AppSettings

import source.ValueSource

import tasks.ControllerRef

import toolbar.ToolbarMenuHandler

import unit.TextUnitTypes
import unit.TextUnits

import util.BundleUtils

/**
 * 多接口适配器：将各回调委托给 [delegate] 所持有的对象。
 */
class CallbackAdapter : v_2, w_2, ListenerRegistry, ValueSource,
    SuccessContinuation<Any?, Any?>, InstanceFactory, MenuCallback, Planner, PAGAppOpenAdInteractionListener,
    g0_2, EventCallback, OnSuccessListener<Any?>, OnFailureListener, OnCanceledListener, ResultCallback,
    KZx
{
    // This is the only state the adapter holds. It is public and mutable, so reassigning it
    // changes which callbacks can run without throwing.
    @JvmField
    var delegate: Any? = null

    constructor(delegate: Any?) {
        this.delegate = delegate
    }

    // Picks a delegate by code. 14 gives an empty deque for recycle, 19 a g_2 for parseDramaDetail
    // and 26 a latch of count one for the task listeners. 17 gives a ValueHolder and 21 stores
    // null. Any other code stores the result of androidx.compose.runtime.b_2.j(false).
    constructor(kind: Int) {
        delegate = when (kind) {
            14 -> java.util.ArrayDeque<Any?>(0)
            17 -> ValueHolder()
            19 -> g_2()
            21 -> null
            26 -> CountDownLatch(1)
            else -> androidx.compose.runtime.b_2.j(false)
        }
    }

    constructor()

    override fun buildImageRequest(): Any {
        val source = delegate as u1_2
        return EngineCallbacks(source.d as coil3.request.r_2, source.f_4 as ResourceFlow)
    }

    override fun k(): Long {
        return (delegate as p2_2).b
    }

    // This method and the next five only forward to a ConnectionPlanner delegate and add no logic.
    override fun accept(p: PooledConnection): Boolean {
        return (delegate as ConnectionPlanner).hasNext(p)
    }

    override fun getQueue(): ArrayDeque<*> {
        return (delegate as ConnectionPlanner).deferredPlans
    }

    override fun getDispatcher(): ServerAddress {
        return (delegate as ConnectionPlanner).address
    }

    override fun accepts(url: RequestUrl): Boolean {
        return (delegate as ConnectionPlanner).isSameHost(url)
    }

    override fun open(): ConnectionPlan {
        return (delegate as ConnectionPlanner).plan()
    }

    override fun isCanceled(): Boolean {
        return (delegate as ConnectionPlanner).call.isCanceled()
    }

    // This continuation runs on the settings result. Every branch returns an already-finished task
    // holding null.
    override fun then(result: Any?): Task<Any?> {
        val settings = result as AppSettings?
        val ref = delegate as ControllerRef
        // Without settings, the controller is never started and cached reports are not sent.
        if (settings == null) {
            Log.w(
                "FirebaseCrashlytics",
                "Received null app settings at app startup. Cannot send cached reports",
                null
            )
            return Tasks.forResult<Any?>(null)
        }
        val controller = ref.controller as CrashController
        // The controller is started before sending, and sendCompletion is only set after
        // sendReports has returned.
        CrashController.start(controller)
        controller.reportCoordinator.sendReports(null, controller.backgroundWorker.executor)
        controller.sendCompletion.trySetResult(null)
        return Tasks.forResult<Any?>(null)
    }

    // Reads c from the j_2 delegate as a Context and builds a new
    // com.google.firebase.sessions.settings.a_2 on every call.
    override fun get(): Any {
        val context = (delegate as kotlinx.coroutines.flow.j_2).c as Context
        return com.google.firebase.sessions.settings.a_2(context)
    }

    // The index is ignored, and the delegate itself is returned.
    override fun get(i: Int): androidx.compose.animation.core.e0_2 {
        return delegate as androidx.compose.animation.core.e0_2
    }

    // Returns false when the ActionMenuView's B field is null. Otherwise the result comes from the
    // toolbar's I.a for this item.
    override fun onMenuItemSelected(menu: MenuModel?, item: MenuItem): Boolean {
        val listener = (delegate as ActionMenuView).B
        return listener != null && ((listener as ToolbarMenuHandler).toolbar as Toolbar).I.a(item)
    }

    override fun onMenuChanged(menu: MenuModel) {
        (delegate as ActionMenuView).w?.onOptionsMenuChanged(menu)
    }

    // A null string returns null without touching the delegate. Otherwise the g_2 delegate parses
    // the string with a TypeReference for DramaDetailData.
    fun parseDramaDetail(s: String?): DramaDetailData? {
        if (s != null) {
            val gson = delegate as g_2
            return gson.b(s, TypeReference<DramaDetailData>(DramaDetailData::class.java)) as DramaDetailData
        }
        return null
    }

    // Logs message 25 under s_immersive, then sends episode_player_enter_fullscreen with the drama
    // and episode ids, and finally starts immersive mode and shows immersiveView. drama_id is null
    // when the record or its detail is missing. episode_id needs currentEpisode.value to be a
    // Number, so a value of 3 becomes "3".
    override fun onEnterImmersiveMode() {
        val logger = LogManager.logger
        logger.tag("s_immersive")
        logger.log(PlayLogMessage(25))
        val activity = delegate as ByteDramaPlayActivity
        val uniqueId = activity.dramaRecord?.dramaDetail?.uniqueId
        val bundle = BundleUtils.bundleOf(
            "drama_id" to uniqueId,
            "episode_id" to (activity.viewModel.episodeState.currentEpisode.value as Number).toInt().toString()
        )
        logger.tag("s_EventAgent")
        androidx.compose.ui.input.pointer.p_2.e("episode_player_enter_fullscreen", bundle, logger).a
            .zzh("episode_player_enter_fullscreen", bundle)

        // 客户端手动进入沉浸式模式
        activity.shortPlayFragment?.requestStartImmersiveMode()

        activity.immersiveView?.visibility = View.VISIBLE
    }

    // Builds the same bundle as onEnterImmersiveMode, but sends the exit event with log message
    // 24. It then logs message 0 under s_dramaPlay before asking the fragment to stop immersive
    // mode.
    override fun onExitImmersiveMode() {
        val logger = LogManager.logger
        logger.tag("s_immersive")
        logger.log(PlayLogMessage(24))
        val activity = delegate as ByteDramaPlayActivity
        val uniqueId = activity.dramaRecord?.dramaDetail?.uniqueId
        val bundle = BundleUtils.bundleOf(
            "drama_id" to uniqueId,
            "episode_id" to (activity.viewModel.episodeState.currentEpisode.value as Number).toInt().toString()
        )
        logger.tag("s_EventAgent")
        androidx.compose.ui.input.pointer.p_2.e("episode_player_exit_fullscreen", bundle, logger).a
            .zzh("episode_player_exit_fullscreen", bundle)

        logger.tag("s_dramaPlay")
        logger.log(PlayLogMessage(0))

        // 客户端手动退出沉浸式模式
        activity.shortPlayFragment?.requestStopImmersiveMode()
    }

    // The success, failure and cancel listeners all count down the same latch. With a kind 26
    // adapter, any single outcome releases a thread waiting on it.
    override fun onSuccess(result: Any?) {
        (delegate as CountDownLatch).countDown()
    }

    override fun onFailure(e: Exception) {
        (delegate as CountDownLatch).countDown()
    }

    override fun onCanceled() {
        (delegate as CountDownLatch).countDown()
    }

    override fun pA(og: Og_2?, e: IOException?) {
        val task = delegate as RangeDownload
        task.successful = false
        task.totalLength = -1L
    }

    // Handles a ranged download response. A null or unsuccessful response sets successful to false
    // and totalLength to -1. A successful one streams its body into randomAccessFile from
    // startOffset, then closes everything and checks the file for completion.
    override fun pA(og: Og_2?, dx: DX?) {
        val task = delegate as RangeDownload
        if (dx == null) {
            task.successful = false
            task.totalLength = -1L
            return
        }

        var stream: InputStream? = null
        var body: oX? = null
        try {
            task.successful = dx.ZZv()
            if (!task.successful) {
                task.successful = false
                task.totalLength = -1L
                body = null
            } else {
                body = dx.JG()
                if (task.successful && body != null) {
                    // totalLength is the absolute end of the range. For example, 20000 body bytes
                    // fetched from offset 1000 give 21000.
                    task.totalLength = body.pA() + task.startOffset
                    stream = body.KZx()
                }

                if (stream != null) {
                    // Reads fill a single 8192-byte buffer, and each read asks only for the room
                    // still left in it.
                    val buffer = ByteArray(8192)
                    var position = task.startOffset
                    var bytesInBuffer = 0
                    var totalBytesRead = 0L

                    while (true) {
                        val byteCount = stream.read(buffer, bytesInBuffer, 8192 - bytesInBuffer)
                        if (byteCount == -1) break

                        bytesInBuffer += byteCount
                        totalBytesRead += byteCount.toLong()

                        // Write out on every full buffer and once the expected range has been read
                        val shouldSync = totalBytesRead % 8192L == 0L ||
                                totalBytesRead == task.totalLength - task.startOffset
                        task.totalBytesUsed.Sn()
                        task.totalBytesUsed.Wx()

                        // Each write is done under task.lock so that the seek and the write stay
                        // paired for other users of the file. With startOffset 1000 and 20000
                        // expected bytes, writes happen after 8192, 16384 and 20000 bytes. The
                        // last write stores 3616 bytes at offset 17384.
                        if (shouldSync) {
                            synchronized(task.lock) {
                                val file = task.randomAccessFile
                                val offset = position.toInt()
                                task.totalBytesUsed.Sn()
                                file.seek(offset.toLong())
                                file.write(buffer, 0, bytesInBuffer)
                                position += bytesInBuffer.toLong()
                                bytesInBuffer = 0
                            }
                        }
                    }

                    task.totalBytesUsed.Wx()
                }
            }
        } catch (ignored: Throwable) {
            // Any throwable while reading or writing, including a write error, is swallowed and
            // recorded as failure.
            task.successful = false
            task.totalLength = -1L
        }

        try {
            stream?.close()
            body?.close()
            dx.close()
            // finish is called only when the response succeeded and the file is exactly
            // totalLength long, so a short range never completes.
            if (task.successful && task.file.length() == task.totalLength) {
                RangeDownload.finish(task)
            }
        } catch (ignored: Throwable) {
        }
    }

    // The index must fall in 0 until provider.c. The interval from l(index) is offset by its a, so
    // index 13 in an interval starting at 10 passes 3 to the span function. The result is true
    // only when that function exists and returns the a0_2.a instance itself.
    fun hasContentType(index: Int): Boolean {
        if (index >= 0) {
            val provider = delegate as u1_2
            if (index < provider.c) {
                val interval = provider.l(index)
                val span = (interval.c as androidx.compose.foundation.lazy.staggeredgrid.c_2).c
                val localIndex = index - interval.a
                if (span != null && span.invoke(localIndex) === a0_2.a) {
                    return true
                }
            }
        }
        return false
    }

    fun writeFloat2(value: Float) {
        (delegate as Parcel).writeFloat(value)
    }

    fun writeByte2(value: Byte) {
        (delegate as Parcel).writeByte(value)
    }

    // Writes one tag byte, then the float value whenever the unit type is not 0L. An unspecified
    // unit therefore writes only the tag.
    fun writeTextUnit(value: Long) {
        val type = TextUnits.getType(value)
        // Type tag: 0 for an unspecified unit, 1 and 2 for the two unit kinds
        val typeCode = when {
            TextUnitTypes.isSame(type, 0L) -> 0
            TextUnitTypes.isSame(type, 4294967296L) -> 1
            TextUnitTypes.isSame(type, 8589934592L) -> 2
            else -> 0
        }
        writeByte2(typeCode.toByte())

        if (!TextUnitTypes.isSame(TextUnits.getType(value), 0L)) {
            writeFloat2(TextUnits.getValue(value))
        }
    }

    // Picks the decoder by checking for zip first, then gzip, and falls back to JSON. A null
    // extension counts as application/json. With a filePath, the stream is first written to a temp
    // cache file and parsed from that file with cacheKey. Without one, the stream is parsed
    // directly with a null key.
    fun loadComposition(
        context: Context?,
        cacheKey: String,
        inputStream: InputStream,
        extension: String?,
        filePath: String?
    ): CompositionResult {
        val networkCache = delegate as NetworkCache
        val mimeType: String = extension ?: "application/json"
        val cacheType: FileExtension
        val result: CompositionResult

        // The query is cut off before the suffix test. For example, "anim.lottie?v=2" becomes
        // "anim.lottie" and counts as zip even when the MIME type says JSON.
        when {
            (mimeType.contains("application/zip")
                    || mimeType.contains("application/x-zip")
                    || mimeType.contains("application/x-zip-compressed")
                    || cacheKey.split("\\?".toRegex())[0].endsWith(".lottie")) -> {
                DebugLog.debug()
                cacheType = FileExtension.ZIP
                result = if (filePath != null) {
                    val file = networkCache.writeTempCacheFile(cacheKey, inputStream, cacheType)
                    CompositionFactory.fromZipStream(context, ZipInputStream(FileInputStream(file)), cacheKey)
                } else {
                    CompositionFactory.fromZipStream(context, ZipInputStream(inputStream), null)
                }
            }

            (mimeType.contains("application/gzip")
                    || mimeType.contains("application/x-gzip")
                    || cacheKey.split("\\?".toRegex())[0].endsWith(".tgs")) -> {
                DebugLog.debug()
                cacheType = FileExtension.GZIP
                result = if (filePath != null) {
                    val file = networkCache.writeTempCacheFile(cacheKey, inputStream, cacheType)
                    val gzipStream = GZIPInputStream(FileInputStream(file))
                    CompositionFactory.fromJsonReader(JsonReaders.of(gzipStream), cacheKey)
                } else {
                    val gzipStream = GZIPInputStream(inputStream)
                    CompositionFactory.fromJsonReader(JsonReaders.of(gzipStream), null)
                }
            }

            else -> {
                DebugLog.debug()
                cacheType = FileExtension.JSON
                result = if (filePath != null) {
                    val file = networkCache.writeTempCacheFile(cacheKey, inputStream, cacheType)
                    val fileStream = FileInputStream(file.absolutePath)
                    CompositionFactory.fromJsonReader(JsonReaders.of(fileStream), cacheKey)
                } else {
                    CompositionFactory.fromJsonReader(JsonReaders.of(inputStream), null)
                }
            }
        }

        // Renames only when caching was requested and parsing produced a value. The target is the
        // cache file name with ".temp" removed. A failed rename is only logged and does not change
        // the returned result.
        if (filePath != null && result.value != null) {
            val extension2: String = NetworkCache.cacheFileName(cacheKey, cacheType, true)
            val unzippedFile = File(networkCache.cacheDir(), extension2)
            val renamedFile = File(unzippedFile.absolutePath.replace(".temp", ""))

            val renamed: Boolean = unzippedFile.renameTo(renamedFile)
            renamedFile.toString()
            DebugLog.debug()
            if (!renamed) {
                DebugLog.warning("Unable to rename cache file " + unzippedFile.absolutePath + " to " + renamedFile.absolutePath + ".")
            }
        }

        return result
    }

    // Synchronized on this adapter so that concurrent recycles do not race on the deque. Clearing
    // data and header first keeps a queued reader from holding on to its previous contents.
    @Synchronized
    fun recycle(decoder: GifHeaderReader) {
        decoder.data = null
        decoder.header = null
        @Suppress("UNCHECKED_CAST")
        (delegate as java.util.ArrayDeque<GifHeaderReader>).offer(decoder)
    }

    // The app-open callbacks reach adCallback only when it is set. onAdShowed reports the ad as
    // opened before the impression.
    override fun onAdDismissed() {
        (delegate as AppOpenAdHandler).adCallback?.onAdClosed()
    }

    override fun onAdClicked() {
        (delegate as AppOpenAdHandler).adCallback?.reportAdClicked()
    }

    override fun onAdShowed() {
        val handler = delegate as AppOpenAdHandler
        val callback = handler.adCallback
        if (callback != null) {
            callback.onAdOpened()
            handler.adCallback.reportAdImpression()
        }
    }

    // Each Vungle event goes to the listener from VungleInterstitialAdapter.k and is skipped when
    // that listener is null. A load failure is converted with getAdError, logged and forwarded,
    // while a play failure is only logged.
    override fun onAdEnd(winningPlacement: com.vungle.ads.r_2) {
        val adapter = delegate as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.k(adapter) != null) {
            VungleInterstitialAdapter.k(adapter).onAdClosed(adapter)
        }
    }

    override fun onAdLeftApplication(placement: com.vungle.ads.r_2) {
        val adapter = delegate as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.k(adapter) != null) {
            VungleInterstitialAdapter.k(adapter).onAdLeftApplication(adapter)
        }
    }

    override fun onAdStart(baseAd: com.vungle.ads.r_2) {
        val adapter = delegate as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.k(adapter) != null) {
            VungleInterstitialAdapter.k(adapter).onAdOpened(adapter)
        }
    }

    override fun onAdClicked(baseAd: com.vungle.ads.r_2) {
        val adapter = delegate as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.k(adapter) != null) {
            VungleInterstitialAdapter.k(adapter).onAdClicked(adapter)
        }
    }

    // Impression and load events cause no action.
    override fun onAdImpression(baseAd: com.vungle.ads.r_2) {}
    override fun onAdLoaded(baseAd: com.vungle.ads.r_2) {}
    override fun onAdFailedToPlay(baseAd: com.vungle.ads.r_2, adError: l1_2) {
        val error: AdError = VungleMediationAdapter.getAdError(adError)
        Log.w(VungleMediationAdapter.TAG, error.toString())
    }
    override fun onAdFailedToLoad(baseAd: com.vungle.ads.r_2, adError: l1_2) {
        val error: AdError = VungleMediationAdapter.getAdError(adError)
        Log.w(VungleMediationAdapter.TAG, error.toString())
        val adapter = delegate as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.k(adapter) != null) {
            VungleInterstitialAdapter.k(adapter).onAdFailedToLoad(adapter, error)
        }
    }
}
