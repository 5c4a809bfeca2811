/*
 * Packs many unrelated roles into one class with four untyped slots. Each constructor fills the
 * slots for one role and records an integer kind, and the methods cast the slots back to the types
 * that role stored, so a method works only on an instance built by the matching constructor. The
 * roles include a lazily built crash-handler bus, shared WorkManager constraint trackers, a
 * DNS-over-HTTPS callback, a PGS subtitle parser, an action-mode adapter, a notice timer, a
 * notification builder, an emoji codepoint index, animation and fling specs, and a ViewModel
 * store. Several methods cache their result objects in slots and return that same object on later
 * calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "UNCHECKED_CAST")

package app.core3

import androidx.appcompat.view.ActionMode as ActionModeBase
import androidx.appcompat.view.SupportActionModeWrapper as ActionModeWrapper
import android.app.Notification
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.SparseArray
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.autofill.AutofillManager

import androidx.collection.LongSparseArray as c0_2
import androidx.collection.SimpleArrayMap as p1_2
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.FloatAnimationSpec as e0_2
import androidx.compose.animation.core.VectorizedFiniteAnimationSpec as f2_2
import androidx.compose.animation.core.Animations as v_2
import androidx.compose.ui.platform.AndroidComposeView
import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.SavedStateViewModelFactory as a1_2
import androidx.lifecycle.ViewModel as e1_2
import androidx.lifecycle.ViewModelProvider.Factory as h1_2
import androidx.lifecycle.ViewModelStore as j1_2
import androidx.work.impl.WorkDatabase_Impl
import crash.p_2


import com.android.now.tellato.ui.screens.main.home.HomeDialogState
import com.android.now.tellato.ui.screens.main.home.QueueState
import com.apmps.insight.CrashCore
import com.apmps.insight.CrashType
import com.apmps.insight.InsightTags
import com.apmps.insight.entity.Header
import com.google.common.collect.ImmutableList as m0_2
import com.google.firebase.sessions.settings.SessionsSettings as m_2

import androidx.core.internal.view.SupportMenuItem as CompatMenuItem
import config.LogConfig
import crash.BlockCrashHandler
import crash.CrashHandler
import crash.DefaultCrashHandler
import crash.EnsureCrashHandler
import crash.HandlerConfig
import androidx.media3.common.text.Cue as SubtitleCue
import dao.InsertAdapter
import dao.UpdateAdapter
import androidx.emoji2.text.flatbuffer.MetadataList
import androidx.lifecycle.viewmodel.CreationExtras as ExtrasBase
import androidx.lifecycle.viewmodel.MutableCreationExtras as MutableExtras
import androidx.compose.animation.SplineBasedFloatDecayAnimationSpec as FlingDecay
import androidx.emoji2.text.TypefaceEmojiRasterizer as GlyphEntry
import androidx.emoji2.text.MetadataRepo.Node as GlyphNode
import okhttp3.Call as HttpCall
import okhttp3.Callback as HttpCallback
import http.HttpResponse
import inject.InstanceProvider
import input.InputOptions
import installs.InstallationsSource
import jobs.CollectorConfig
import androidx.work.impl.constraints.trackers.BatteryChargingTracker as ChargingTracker
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker as BatteryTracker
import androidx.work.impl.constraints.trackers.NetworkStateTracker as NetworkTracker
import androidx.work.impl.constraints.trackers.StorageNotLowTracker as StorageTracker

import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.LinkedList
import java.util.PriorityQueue
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService
import java.util.zip.Inflater

import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

import logging.Logger
import logs.LogSession
import logs.LogSource
import logs.LogUploader
import androidx.media3.common.util.ParsableByteArray as OkioSourceHolder
import androidx.media3.common.util.Consumer as OutputSink
import androidx.media3.common.util.Util as WebpUtils
import androidx.appcompat.view.menu.MenuItemWrapperICS as MenuItemWrapper
import androidx.core.internal.view.SupportMenu as MenuModel
import androidx.appcompat.view.menu.MenuWrapperICS as MenuWrapper
import com.google.android.material.snackbar.SnackbarManager.Callback as FeedListCallback
import com.google.android.material.snackbar.BaseTransientBottomBar as NoticeHost
import com.google.android.material.snackbar.SnackbarManager.SnackbarRecord as NoticeRecord
import androidx.core.app.NotificationCompatBuilder.Api28Impl as Api28Actions
import androidx.core.app.NotificationCompatBuilder.Api29Impl as Api29Builder
import androidx.core.app.NotificationCompatBuilder.Api31Impl as Api31Actions
import androidx.core.app.NotificationCompat.Action as NotificationAction
import androidx.core.app.NotificationCompat.Builder as NotificationSpec

import org.json.JSONArray
import org.json.JSONObject

import params.ParamUtils
import payload.Payload
import androidx.media3.extractor.text.pgs.PgsParser.CueBuilder
import platform.AppHandle
import androidx.core.util.Preconditions as Checks
import androidx.core.util.Pools.SimplePool as ObjectPool
import com.google.firebase.remoteconfig.internal.ConfigCacheClient as ConfigClient
import realtime.ConfigFetcher
import realtime.ConfigMetadata
import realtime.StreamHandler
import reporting.WaterfallShowEvent
import okhttp3.dnsoverhttps.DnsOverHttps as ResolverEntry
import runners.ImageDecoderRegistry
import scheduling.WorkScheduler
import store.EventStore
import androidx.media3.extractor.text.SubtitleParser.OutputOptions as DecodeOptions
import androidx.media3.extractor.text.SubtitleParser as SubtitleDecoder
import androidx.media3.extractor.text.CuesWithTiming as TimedCues
import androidx.compose.animation.FlingCalculator
import app.core2.TaggedHolder
import androidx.lifecycle.viewmodel.internal.SynchronizedObject as SyncLock
import sync.SyncScope
import androidx.work.impl.utils.taskexecutor.TaskExecutor as ConfigSource
import androidx.media3.exoplayer.source.TrackGroupArray as TrackSet
import wiring.Holder

/**
 * The five fields are public and mutable. Only the kind-only constructor and get() branch on kind;
 * the other methods rely on the slot types alone, so calling a method on an instance of another
 * role fails with ClassCastException at the first cast.
 */
class MultiTypeHolder(
    @JvmField var kind: Int,
    @JvmField var primary: Any?,
    @JvmField var secondary: Any?,
    @JvmField var tertiary: Any?,
    @JvmField var quaternary: Any?
) : f2_2<androidx.compose.animation.core.AnimationVector>, HttpCallback,
    SubtitleDecoder {
    /**
     * Holds three process-wide instances, each created on first request and returned from then on.
     */
    companion object {
        /**
         * Assigned once by getInstance while it holds the class lock, then returned to every later
         * caller.
         */
        @JvmField
        var sInstance: MultiTypeHolder? = null

        /**
         * Created on the first call to getSecondInstance as a kind-13 timer holder (a lock object
         * plus a main-looper Handler).
         */
        @JvmField
        var sSecondInstance: MultiTypeHolder? = null

        /**
         * Volatile, so a thread that reads a non-null sBus in createBus sees the reference another
         * thread published.
         */
        @Volatile
        @JvmField
        var sBus: MultiTypeHolder? = null

        /**
         * Builds the kind-29 crash bus that getHandler expects. It needs CrashCore.context to be
         * set first and throws IllegalArgumentException otherwise. In that case nothing is stored
         * and a later call can still succeed.
         */
        @JvmStatic
        fun createBus(): MultiTypeHolder {
            if (sBus == null) {
                val context = CrashCore.context ?: throw IllegalArgumentException("NpthBus not init")
                // Slot layout that getHandler depends on: primary is the context, secondary the
                // per-type handler cache, tertiary the HandlerConfig and quaternary the p_2
                // instance.
                val bus = MultiTypeHolder(29, false)
                bus.secondary = HashMap<Any, Any>()
                bus.primary = context
                // If any step in this block throws, the failure is reported and the bus is still
                // published. tertiary or quaternary may then be left null, and getHandler's casts
                // of those slots would throw.
                try {
                    bus.tertiary = HandlerConfig.obtain()
                    val workConfig = p_2()
                    val runner = ImageDecoderRegistry.shared()
                    val task = CollectorConfig(20)
                    task.target = workConfig
                    task.context = context
                    // The posted task gets the same p_2 object that is stored in quaternary, so
                    // the task and every handler that getHandler builds later share one instance.
                    runner.post(task)
                    // Assigned only after the post succeeds, so a failure in post leaves
                    // quaternary null.
                    bus.quaternary = workConfig
                } catch (th: Throwable) {
                    // reads the insight state before reporting
                    InsightTags.level
                    WaterfallShowEvent.report(th, "NPTH_CATCH")
                }
                sBus = bus
            }
            return sBus!!
        }

        /**
         * Returns the shared kind-13 holder, creating it on the first call.
         */
        @JvmStatic
        fun getSecondInstance(): MultiTypeHolder {
            if (sSecondInstance == null) {
                sSecondInstance = MultiTypeHolder(13)
            }
            return sSecondInstance!!
        }

        /**
         * Locks on the class object so that only one set of four constraint trackers is ever
         * built. The configSource and context of the first caller are kept; the arguments of later
         * callers are ignored.
         */
        @JvmStatic
        fun getInstance(context: Context, configSource: ConfigSource): MultiTypeHolder {
            synchronized(MultiTypeHolder::class.java) {
                if (sInstance == null) {
                    val holder = MultiTypeHolder(0, false)
                    // Only the application context is passed to the trackers, so they do not keep
                    // a reference to an activity.
                    val applicationContext = context.applicationContext
                    holder.primary = ChargingTracker(applicationContext, configSource)
                    holder.secondary = BatteryTracker(applicationContext, configSource)
                    holder.tertiary = NetworkTracker(applicationContext, configSource)
                    holder.quaternary = StorageTracker(applicationContext, configSource)
                    sInstance = holder
                }
                return sInstance!!
            }
        }
    }

    /**
     * The Boolean is ignored. It only gives this constructor a signature distinct from the
     * kind-only constructor, which fills the slots by kind; this one leaves all four slots null.
     */
    constructor(kind: Int, unused: Boolean) : this(kind, null, null, null, null)

    /**
     * Stores value in primary under the given kind and leaves the other slots null. The DNS and
     * animation-spec constructors delegate here.
     */
    constructor(value: Any?, kind: Int) : this(kind, value, null, null, null)

    /**
     * Kind-19 DNS-over-HTTPS callback. It decodes the answers for the host name in tertiary and
     * appends them to the results list in quaternary. Any exception from decoding goes into the
     * error list in primary. The latch is counted down on both paths, so a waiting thread gets
     * exactly one count per request.
     */
    override fun onResponse(call: HttpCall, response: HttpResponse) {
        val host = tertiary as String
        val results = quaternary as ArrayList<Any?>
        val errors = primary as ArrayList<Any?>
        try {
            // use closes the response even when decoding throws. A missing body makes body!! throw
            // NullPointerException, which the catch below records as an error.
            val itemList = response.use { okhttp3.dnsoverhttps.DnsRecordCodec.decodeAnswers(host, it.body!!.source().readByteString()) }
            // The same lists can be shared by the callbacks of several concurrent queries, so each
            // add locks on the list itself.
            synchronized(results) {
                results.addAll(itemList)
            }
        } catch (e: Exception) {
            synchronized(errors) {
                errors.add(e)
            }
        }
        (secondary as CountDownLatch).countDown()
    }

    /**
     * Slot layout: primary is the error list (set by the two-argument constructor), secondary the
     * latch, tertiary the host name and quaternary the results list.
     */
    constructor(
        list: ArrayList<Any?>,
        countDownLatch: CountDownLatch,
        entry: ResolverEntry,
        str: String,
        list2: ArrayList<Any?>
    ) : this(
        list,
        19
    ) {
        this.secondary = countDownLatch
        this.tertiary = str
        this.quaternary = list2
    }

    /**
     * Transport failure. The IOException is recorded under the same lock as onResponse uses, and
     * the latch is still counted down, so the waiter's count matches the number of calls whether
     * they succeeded or failed.
     */
    override fun onFailure(call: HttpCall, e: IOException) {
        val errors = primary as ArrayList<Any?>
        synchronized(errors) {
            errors.add(e)
        }
        (secondary as CountDownLatch).countDown()
    }

    /**
     * Kind-21 ViewModel holder. primary is the store, secondary the factory, tertiary the default
     * extras, and quaternary a new SynchronizedObject that getViewModel holds for the whole
     * lookup-or-create.
     */
    constructor(store: j1_2, factory: h1_2, defaultCreationExtras: ExtrasBase) : this(
        21,
        store,
        factory,
        defaultCreationExtras,
        SyncLock()
    )

    /**
     * Kind 18 keeps the database in primary and builds three adapters on it: one insert adapter
     * and two update adapters, each given its own integer argument.
     */
    constructor(databaseImpl: WorkDatabase_Impl) : this(18, databaseImpl, null, null, null) {
        secondary = InsertAdapter(databaseImpl, 4)
        tertiary = UpdateAdapter(databaseImpl, 1)
        quaternary = UpdateAdapter(databaseImpl, 2)
    }

    /**
     * Fills the slots according to kind. Any kind not listed below gets the default layout, whose
     * node-to-edges map is the one that visit reads.
     */
    constructor(kind: Int) : this(kind, null, null, null, null) {
        when (kind) {
            // Kind-8 dialog queue. primary is the PriorityQueue, tertiary the mutable state and
            // quaternary its read-only view. secondary stays null here; enqueueRequest reads it as
            // the current dialog.
            8 -> {
                primary = PriorityQueue<HomeDialogState>()
                val state = kotlinx.coroutines.flow.i.b(QueueState(false, null, 0))
                tertiary = state
                quaternary = state.asStateFlow()
            }
            // Kind-13 timer. primary is the lock shared by pauseTimer and resumeTimer, and
            // secondary is the main-thread Handler that scheduleDelayed and removeIfMatches use.
            13 -> {
                primary = Any()
                // Material's own timeout callback (an unnamed class of its SnackbarManager); Snackbars here
                // run on Material's manager, not this kind.
                secondary = Handler(Looper.getMainLooper(), Handler.Callback { false })
            }
            // Kind-23 subtitle state: one reusable buffer for raw input, one for inflated output,
            // and a CueBuilder. parse creates the Inflater in quaternary on first use.
            23 -> {
                primary = OkioSourceHolder()
                secondary = OkioSourceHolder()
                tertiary = CueBuilder()
            }
            // Kind 27 starts with two empty ArrayMaps, a SparseArray and a LongSparseArray.
            27 -> {
                primary = androidx.collection.ArrayMap<Any, Any>(0)
                secondary = SparseArray<Any>()
                tertiary = c0_2<Any>()
                quaternary = androidx.collection.ArrayMap<Any, Any>(0)
            }
            else -> {
                // Default layout: a SimplePool holding up to 10 objects, a SimpleArrayMap from
                // node to edge list, an ArrayList and a HashSet.
                primary = ObjectPool<Any>(10)
                secondary = p1_2<Any?, ArrayList<Any?>>(0)
                tertiary = ArrayList<Any>()
                quaternary = HashSet<Any>()
            }
        }
    }

    /**
     * Decodes one PGS sample. It inflates the sample if it is compressed, then walks sections that
     * each start with a type byte and a 16-bit length. Sections update the palette, bitmap and
     * plane state in the CueBuilder, and an end section produces a bitmap cue when every piece is
     * present. The buffers, builder and inflater are reused between calls, so two parse calls on
     * one instance must not overlap.
     */
    override fun parse(
        data: ByteArray,
        offset: Int,
        length: Int,
        options: DecodeOptions,
        output: OutputSink<TimedCues>
    ) {
        val builder = tertiary as CueBuilder
        val inflated = secondary as OkioSourceHolder
        val buffer = primary as OkioSourceHolder
        // reset sets the limit to offset + length over data, and setPosition then moves to offset,
        // so only the given slice is read.
        buffer.reset(data, offset + length)
        buffer.setPosition(offset)
        // Created once and kept in quaternary for later samples.
        if (quaternary == null) {
            quaternary = Inflater()
        }
        val inflater = quaternary as Inflater
        WebpUtils.SDK_INT
        // 0x78 marks a zlib-compressed payload
        if (buffer.bytesLeft() > 0 && (buffer.data[buffer.position].toInt() and 0xff) == 120 &&
            WebpUtils.inflate(buffer, inflated, inflater)
        ) {
            // After a successful inflate, the main buffer is pointed at the inflated bytes, so all
            // section parsing below reads decompressed data. If inflate returns false, the
            // original bytes stay in place.
            val inflatedData = inflated.data
            buffer.reset(inflatedData, inflated.limit())
        }
        // Builder state is cleared at the start of every sample, so a palette or bitmap is never
        // carried over from a previous call.
        builder.planeWidth = 0
        val palette = builder.colors
        val bitmapData = builder.bitmapData
        builder.planeHeight = 0
        builder.bitmapX = 0
        builder.bitmapY = 0
        builder.bitmapWidth = 0
        builder.bitmapHeight = 0
        bitmapData.reset(0)
        builder.colorsSet = false
        val cues = ArrayList<SubtitleCue>()
        // Each section header is 3 bytes: the type, then an unsigned 16-bit length. Fewer than 3
        // bytes left ends the loop. For example, bytes 0x14 0x00 0x07 give type 20 and length 7,
        // so sectionEnd lies 7 bytes past the header.
        while (buffer.bytesLeft() >= 3) {
            val limit = buffer.limit()
            val sectionType = buffer.readUnsignedByte()
            val sectionLength = buffer.readUnsignedShort()
            val sectionEnd = buffer.position + sectionLength
            var cue: SubtitleCue?
            if (sectionEnd > limit) {
                buffer.setPosition(limit)
                cue = null
            } else {
                if (sectionType != 128) {
                    when (sectionType) {
                        // Type 20 fills the palette: 2 header bytes, then 5-byte entries of index,
                        // Y, Cr, Cb and alpha, so a valid length leaves a remainder of 2 when
                        // divided by 5. For example, length 12 gives 12 / 5 = 2 entries. The
                        // palette is zeroed first, so unlisted indexes read as 0.
                        20 -> if (sectionLength % 5 == 2) {
                            buffer.skipBytes(2)
                            Arrays.fill(palette, 0)
                            val entryCount = sectionLength / 5
                            for (entry in 0 until entryCount) {
                                val index = buffer.readUnsignedByte()
                                val y = buffer.readUnsignedByte()
                                val cr = buffer.readUnsignedByte()
                                val cb = buffer.readUnsignedByte()
                                val alpha = buffer.readUnsignedByte()
                                // Worked example: Y=128, Cr=128, Cb=128 gives offsets of 0 and
                                // red, green and blue of 128 each. constrainValue clamps every
                                // channel to 0..255 before it is shifted into place, and alpha
                                // goes into the top byte.
                                val luma = y.toDouble()
                                val crOffset = (cr - 128).toDouble()
                                val cbOffset = (cb - 128).toDouble()
                                // YCbCr to ARGB
                                palette[index] = (WebpUtils.constrainValue((1.402 * crOffset + luma).toInt(), 0, 255) shl 16) or
                                    (alpha shl 24) or
                                    (WebpUtils.constrainValue((luma - 0.34414 * cbOffset - crOffset * 0.71414).toInt(), 0, 255) shl 8) or
                                    WebpUtils.constrainValue((cbOffset * 1.772 + luma).toInt(), 0, 255)
                            }
                            builder.colorsSet = true
                        }
                        // Type 21 carries bitmap data. It skips 3 bytes, then reads a flag byte
                        // whose top bit marks a first fragment. A first fragment adds a 24-bit
                        // total length (which counts the 4 bytes of width and height) plus the
                        // size, and resets bitmapData to hold the pixel bytes. Any other fragment
                        // appends at the current bitmapData position.
                        21 -> if (sectionLength >= 4) {
                            buffer.skipBytes(3)
                            val isBaseSection = (0x80 and buffer.readUnsignedByte()) != 0
                            var remaining = sectionLength - 4
                            var valid = true
                            if (isBaseSection) {
                                // A first fragment needs 7 more bytes (3 of length, 2 of width, 2
                                // of height). With fewer bytes, or a total length under 4, the
                                // section adds nothing.
                                if (remaining < 7) {
                                    valid = false
                                } else {
                                    var totalLength = buffer.readUnsignedInt24()
                                    if (totalLength < 4) {
                                        valid = false
                                    } else {
                                        builder.bitmapWidth = buffer.readUnsignedShort()
                                        builder.bitmapHeight = buffer.readUnsignedShort()
                                        totalLength -= 4
                                        bitmapData.reset(totalLength)
                                        // 11 is the 4 bytes read before the flag check plus the 7
                                        // just read, so remaining counts only the pixel bytes in
                                        // this section.
                                        remaining = sectionLength - 11
                                    }
                                }
                            }
                            if (valid) {
                                val position = bitmapData.position
                                val dataLimit = bitmapData.limit()
                                // Copies no more than the space left in bitmapData, and any extra
                                // bytes are skipped by the later setPosition(sectionEnd). Example:
                                // remaining 100, limit 60 and position 50 copy 10 bytes.
                                if (position < dataLimit && remaining > 0) {
                                    val count = Math.min(remaining, dataLimit - position)
                                    buffer.readBytes(bitmapData.data, position, count)
                                    bitmapData.setPosition(position + count)
                                }
                            }
                        }
                        // Type 22 needs at least 19 bytes: plane width and height (4 bytes), 11
                        // skipped bytes, then the bitmap's x and y (4 bytes).
                        22 -> if (sectionLength >= 19) {
                            builder.planeWidth = buffer.readUnsignedShort()
                            builder.planeHeight = buffer.readUnsignedShort()
                            buffer.skipBytes(11)
                            builder.bitmapX = buffer.readUnsignedShort()
                            builder.bitmapY = buffer.readUnsignedShort()
                        }
                        else -> {
                        }
                    }
                    cue = null
                } else {
                    // Type 128 closes a display set. A cue is built only when the plane and bitmap
                    // sizes are non-zero, the palette was set, and bitmapData was filled to
                    // exactly its limit; otherwise this section yields no cue.
                    val dataLimit = bitmapData.limit()
                    if (builder.planeWidth != 0 && builder.planeHeight != 0 && builder.bitmapWidth != 0 &&
                        builder.bitmapHeight != 0 && dataLimit != 0 && bitmapData.position == dataLimit &&
                        builder.colorsSet
                    ) {
                        bitmapData.setPosition(0)
                        val pixelCount = builder.bitmapWidth * builder.bitmapHeight
                        val pixels = IntArray(pixelCount)
                        var index = 0
                        // Run-length decoding. A non-zero byte is one pixel's palette index, and a
                        // zero byte is followed by a switch byte. A switch byte of 0 adds no
                        // pixels. Bit 0x40 chooses a 6-bit or a 14-bit run length, and bit 0x80
                        // chooses palette[0] or an explicit index byte. Example: 0x00 0x85 0x07
                        // fills 5 pixels with palette[7].
                        while (index < pixelCount) {
                            val colorIndex = bitmapData.readUnsignedByte()
                            val next: Int
                            if (colorIndex != 0) {
                                next = index + 1
                                pixels[index] = palette[colorIndex]
                            } else {
                                val switchBits = bitmapData.readUnsignedByte()
                                if (switchBits == 0) {
                                    continue
                                }
                                val runLength = if ((switchBits and 0x40) == 0) {
                                    switchBits and 0x3f
                                } else {
                                    ((switchBits and 0x3f) shl 8) or bitmapData.readUnsignedByte()
                                }
                                val color = if ((switchBits and 0x80) == 0) palette[0] else palette[bitmapData.readUnsignedByte()]
                                next = runLength + index
                                Arrays.fill(pixels, index, next, color)
                            }
                            index = next
                        }
                        // The pixel array is row-major at bitmapWidth per row, matching the width
                        // given here.
                        val bitmap = Bitmap.createBitmap(
                            pixels,
                            builder.bitmapWidth,
                            builder.bitmapHeight,
                            Bitmap.Config.ARGB_8888
                        )
                        // Placement and size are expressed as fractions of the plane. Example: a
                        // 720x80 bitmap at (0, 980) on a 1920x1080 plane gives a vertical line of
                        // 980/1080 ≈ 0.907, a horizontal position of 0, a width of 0.375 and a
                        // height of about 0.074.
                        val bitmapX = builder.bitmapX.toFloat()
                        val planeWidth = builder.planeWidth.toFloat()
                        val bitmapY = builder.bitmapY.toFloat()
                        val planeHeight = builder.planeHeight.toFloat()
                        val widthFraction = builder.bitmapWidth / planeWidth
                        val heightFraction = builder.bitmapHeight / planeHeight
                        cue = SubtitleCue(
                            null,
                            null,
                            null,
                            bitmap,
                            bitmapY / planeHeight,
                            0,
                            0,
                            bitmapX / planeWidth,
                            0,
                            Int.MIN_VALUE,
                            -3.4028235E38f,
                            widthFraction,
                            heightFraction,
                            false,
                            -16777216,
                            Int.MIN_VALUE,
                            0.0f,
                            0
                        )
                    } else {
                        cue = null
                    }
                    // Cleared after every end section, whether or not a cue was built, so the next
                    // display set starts from empty state.
                    builder.planeWidth = 0
                    builder.planeHeight = 0
                    builder.bitmapX = 0
                    builder.bitmapY = 0
                    builder.bitmapWidth = 0
                    builder.bitmapHeight = 0
                    bitmapData.reset(0)
                    builder.colorsSet = false
                }
                // Every section, handled or not, resumes at sectionEnd, so unknown types and
                // partly read sections do not shift the next header.
                buffer.setPosition(sectionEnd)
            }
            if (cue != null) {
                cues.add(cue)
            }
        }
        // All cues found in the sample go out in one call with the same constant for both timing
        // arguments. An empty list is still delivered.
        output.accept(TimedCues(cues, -9223372036854775807L, -9223372036854775807L))
    }

    /**
     * Kind 26 copies the given list into an ImmutableList, or stores an empty one for null, and
     * keeps the other three arguments as given.
     */
    constructor(list: m0_2<Any>?, textInput: androidx.compose.foundation.text.input.internal.s_2, options: InputOptions, scope: SyncScope) : this(26, null, null, null, null) {
        primary = if (list != null) m0_2.copyOf(list) else m0_2.of<Any>()
        secondary = textInput
        tertiary = options
        quaternary = scope
    }

    /**
     * Adapts an appcompat action-mode call to the platform ActionMode.Callback in primary. The
     * mode is wrapped through getOrCreateView, and the item is wrapped with the Context in
     * secondary. menuItem must be a SupportMenuItem, or the cast throws.
     */
    fun onActionItemClicked(mode: ActionModeBase, menuItem: MenuItem): Boolean {
        return (primary as ActionMode.Callback).onActionItemClicked(
            getOrCreateView(mode),
            MenuItemWrapper(
                secondary as Context,
                menuItem as CompatMenuItem
            )
        )
    }

    /**
     * Menu wrappers are cached in the SimpleArrayMap in quaternary, keyed by the original menu, so
     * repeated calls for one menu hand the callback the same wrapper.
     */
    fun onCreateActionMode(mode: ActionModeBase, menu: Menu): Boolean {
        val callback = primary as ActionMode.Callback
        val orCreateView = getOrCreateView(mode)
        val map = quaternary as p1_2<Menu, Menu>
        var menu2: Menu? = map.get(menu)
        if (menu2 == null) {
            menu2 = MenuWrapper(secondary as Context, menu as MenuModel)
            map.put(menu, menu2)
        }
        return callback.onCreateActionMode(orCreateView, menu2)
    }

    /**
     * Searches by identity through the wrappers made so far and adds a new
     * SupportActionModeWrapper on a miss. Entries are never removed here, so each distinct mode
     * adds one lasting entry.
     */
    fun getOrCreateView(mode: ActionModeBase): ActionModeWrapper {
        val arrayList = tertiary as ArrayList<ActionModeWrapper?>
        val size = arrayList.size
        for (index in 0 until size) {
            val wrapper = arrayList[index]
            if (wrapper != null && wrapper.mWrappedObject === mode) {
                return wrapper
            }
        }
        val wrapper = ActionModeWrapper(secondary as Context, mode)
        arrayList.add(wrapper)
        return wrapper
    }

    /**
     * Kind-4 autofill holder: the compose view, its autofill tree, the platform AutofillManager
     * and the view's AutofillId. It throws IllegalStateException when the service or the id is
     * missing.
     */
    constructor(
        view: AndroidComposeView,
        autofillTree: androidx.compose.ui.autofill.AutofillTree
    ) : this(
        4,
        view,
        null,
        null,
        null
    ) {
        secondary = autofillTree
        val systemService =
            view.context.getSystemService(AutofillManager::class.java)
                ?: throw IllegalStateException(
                    "Autofill service could not be located."
                )
        tertiary = systemService
        view.importantForAutofill = 1
        val autofillId = view.autofillId
            ?: throw IllegalStateException("Required value was null.")
        quaternary = autofillId
    }

    /**
     * Kind-25 realtime config. The same LinkedHashSet is stored in primary and passed to the
     * StreamHandler, so listeners added to primary are the ones the handler sees, in insertion
     * order.
     */
    constructor(
        app: AppHandle,
        installations: InstallationsSource,
        fetcher: ConfigFetcher,
        client: ConfigClient,
        context: Context,
        namespace: String,
        metadata: ConfigMetadata,
        executor: ScheduledExecutorService
    ) : this(25, null, null, null, null) {
        val listeners = LinkedHashSet<Any>()
        primary = listeners
        secondary = StreamHandler(app, installations, fetcher, client, context, namespace, listeners, metadata, executor)
        tertiary = context
        quaternary = executor
    }

    /**
     * Kind 7 keeps the application context, Coil's default request options, an empty tertiary slot
     * and a new Extras builder.
     */
    constructor(context: Context) : this(7, null, null, null, null) {
        primary = context.applicationContext
        secondary = coil3.request.ImageRequest.Defaults.DEFAULT
        tertiary = null
        quaternary = coil3.Extras.Builder()
    }

    /**
     * If the record's callback reference still returns an object, pending timeout messages for the
     * record are dropped from the Handler in secondary. Message 1 is then sent to the host's
     * shared handler with i as arg1 and the callback as obj, and the method returns true. It
     * returns false when the reference returned null.
     */
    fun removeIfMatches(
        k: NoticeRecord,
        i: Int
    ): Boolean {
        val eVar = k.callback.get()
        if (eVar != null) {
            (secondary as Handler).removeCallbacksAndMessages(k)
            val handler = NoticeHost.handler
            handler.sendMessage(handler.obtainMessage(1, i, 0, eVar))
            return true
        }
        return false
    }

    /**
     * Adds the request, then publishes a QueueState holding the non-empty flag, the current dialog
     * from secondary and the queue size. compareAndSet compares against the value just read, so if
     * another writer changed the state in between, this update is not applied.
     */
    fun enqueueRequest(request: HomeDialogState) {
        val priorityQueue = primary as PriorityQueue<HomeDialogState>
        priorityQueue.offer(request)
        val state = tertiary as MutableStateFlow<QueueState>
        val queueState = QueueState(
            priorityQueue.isEmpty().not(),
            secondary as HomeDialogState?,
            priorityQueue.size
        )
        state.compareAndSet(state.value, queueState)
        val tree = Logger.root
        tree.tag("s_HomeDialog")
        // The message (DialogQueueLogMessage) takes the HomeDialogQueue
        // that Home uses in this kind's place.
        tree.log { "dialog queued: $request, queueSize=${priorityQueue.size}" }
    }

    /**
     * Moves the pending record from quaternary to current in tertiary and asks the host handler to
     * show it with message 0. If its callback reference returns null, current is cleared and
     * nothing is shown. With no pending record, nothing changes.
     */
    fun dispatchPending() {
        val f1Var = quaternary as NoticeRecord?
        if (f1Var != null) {
            this.tertiary = f1Var
            this.quaternary = null
            val callback = f1Var.callback.get()
            if (callback != null) {
                val handler = NoticeHost.handler
                handler.sendMessage(handler.obtainMessage(0, callback))
                return
            }
            this.tertiary = null
        }
    }

    /**
     * Posts a timeout for the record on the Handler in secondary. A duration of -2 never times
     * out, and a positive duration is used as milliseconds. -1 maps to 1500 ms, and any other
     * value (0 or below -2) maps to 2750 ms. Earlier messages for the record are removed first, so
     * only one timeout is pending.
     */
    fun scheduleDelayed(k: NoticeRecord) {
        (secondary as Handler).run {
            val i = k.duration
            if (i == -2) {
                return@run
            }
            val j: Long = when {
                i > 0 -> i.toLong()
                i == -1 -> 1500L
                else -> 2750L
            }
            removeCallbacksAndMessages(k)
            sendMessageDelayed(Message.obtain(this, 0, k), j)
        }
    }

    /**
     * Kind 12 copies a NotificationCompat.Builder into a platform Notification.Builder. secondary
     * holds the platform builder, tertiary the compat builder, primary the context, and quaternary
     * a Bundle of extras. Actions, extras, people and the invisible car actions are copied, and
     * most other optional fields get fixed empty values. Calls that need a newer release are
     * guarded by SDK_INT checks.
     */
    constructor(spec: NotificationSpec) : this(12, null, null, null, null) {
        ArrayList<Any>()
        this.quaternary = Bundle()
        this.tertiary = spec
        val context: Context = spec.mContext
        var people: ArrayList<*>? = spec.mPeople
        val persons = spec.mPersonList
        val invisibleActions = spec.mInvisibleActions
        this.primary = context
        val channelId = spec.mChannelId
        val builder = Notification.Builder(context, channelId)
        this.secondary = builder
        val notification: Notification = spec.mNotification
        // Flag bits are read from the compat notification: 2 for ongoing, 8 for only-alert-once,
        // 0x10 for auto-cancel and 0x80 for full-screen.
        builder.setWhen(notification.`when`)
            .setSmallIcon(notification.icon, notification.iconLevel)
            .setContent(notification.contentView)
            .setTicker(notification.tickerText, null)
            .setVibrate(notification.vibrate)
            .setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS)
            .setOngoing((notification.flags and 2) != 0)
            .setOnlyAlertOnce((notification.flags and 8) != 0)
            .setAutoCancel((notification.flags and 0x10) != 0)
            .setDefaults(notification.defaults)
            .setContentTitle(spec.mContentTitle)
            .setContentText(spec.mContentText)
            .setContentInfo(null)
            .setContentIntent(spec.mContentIntent)
            .setDeleteIntent(notification.deleteIntent)
            .setFullScreenIntent(null, (notification.flags and 0x80) != 0)
            .setNumber(0)
            .setProgress(0, 0, false)
        val largeIcon = spec.mLargeIcon
        // The large icon is converted with the builder's context; null clears it.
        builder.setLargeIcon(if (largeIcon == null) null else largeIcon.toIcon(context))
        builder.setSubText(null).setUsesChronometer(false).setPriority(spec.mPriority)
        val actions = spec.mActions
        val size = actions.size
        var index = 0
        // Each action becomes a platform Notification.Action. An action with a resource id but no
        // IconCompat first gets one created from that id, and the icon is written back onto the
        // action.
        while (index < size) {
            val action = actions[index] as NotificationAction
            index++
            val apiLevel = Build.VERSION.SDK_INT
            if (action.mIcon == null) {
                val iconRes = action.icon
                if (iconRes != 0) {
                    action.mIcon = IconCompat.createWithResource(null as android.content.res.Resources?, "", iconRes)
                }
            }
            val iconCompat = action.mIcon
            val allowGeneratedReplies = action.mAllowGeneratedReplies
            val actionExtras = action.mExtras
            val icon = if (iconCompat != null) iconCompat.toIcon(null) else null
            val actionBuilder = Notification.Action.Builder(icon, action.title, action.actionIntent)
            // The action's extras are copied rather than modified. The copy gets the
            // generated-replies flag, semantic action 0 and the shows-UI flag under support keys,
            // alongside the matching builder settings.
            val bundle = if (actionExtras != null) Bundle(actionExtras) else Bundle()
            bundle.putBoolean("android.support.allowGeneratedReplies", allowGeneratedReplies)
            actionBuilder.setAllowGeneratedReplies(allowGeneratedReplies)
            bundle.putInt("android.support.action.semanticAction", 0)
            // Setters that older releases lack go through the version-gated helpers, and only when
            // SDK_INT is high enough.
            if (apiLevel >= 28) {
                Api28Actions.setSemanticAction(actionBuilder, 0)
            }
            if (apiLevel >= 29) {
                Api29Builder.setContextual(actionBuilder, false)
            }
            if (apiLevel >= 31) {
                Api31Actions.setAuthenticationRequired(actionBuilder, false)
            }
            bundle.putBoolean("android.support.action.mShowsUserInterface", action.mShowsUserInterface)
            actionBuilder.addExtras(bundle)
            (secondary as Notification.Builder).addAction(actionBuilder.build())
        }
        // The compat builder's extras are copied into the bundle in quaternary before the car
        // extensions are added below.
        val extras = spec.mExtras
        if (extras != null) {
            (quaternary as Bundle).putAll(extras)
        }
        val sdkInt = Build.VERSION.SDK_INT
        (secondary as Notification.Builder).setShowWhen(spec.mShowWhen)
        (secondary as Notification.Builder).setLocalOnly(spec.mLocalOnly)
        (secondary as Notification.Builder).setGroup(null)
        (secondary as Notification.Builder).setSortKey(null)
        (secondary as Notification.Builder).setGroupSummary(false)
        (secondary as Notification.Builder).setCategory(null)
        (secondary as Notification.Builder).setColor(0)
        (secondary as Notification.Builder).setVisibility(0)
        (secondary as Notification.Builder).setPublicVersion(null)
        (secondary as Notification.Builder).setSound(notification.sound, notification.audioAttributes)
        if (sdkInt < 28) {
            val list: ArrayList<Any?>?
            if (persons == null) {
                list = null
            } else {
                val personCount = persons.size
                list = ArrayList(personCount)
                val iterator = persons.iterator()
                if (iterator.hasNext()) {
                    throw com.ss.ttvideoengine.i.d(iterator)
                }
            }
            if (list != null) {
                if (people == null) {
                    people = list
                } else {
                    val listSize = list.size
                    val capacity = people.size + listSize
                    val merged = androidx.collection.ArraySet<Any?>(capacity)
                    merged.addAll(list)
                    merged.addAll(people)
                    people = ArrayList(merged)
                }
            }
        }
        // Each entry is passed to addPerson as a String, so an entry of any other type throws
        // ClassCastException.
        if (people != null && !people.isEmpty()) {
            val personCount = people.size
            var personIndex = 0
            while (personIndex < personCount) {
                val person = people[personIndex]
                personIndex++
                (secondary as Notification.Builder).addPerson(person as String)
            }
        }
        // Invisible actions go into the android.car.EXTENSIONS bundle, keyed by their index as a
        // string ("0", "1", ...). The same actions bundle is put both into the compat builder's
        // extras and into a separate copy kept in quaternary.
        if (invisibleActions.size > 0) {
            if (spec.mExtras == null) {
                spec.mExtras = Bundle()
            }
            // spec.mExtras was created just above if it was missing, so getBundle runs on a
            // non-null Bundle.
            var bundle3 = spec.mExtras.getBundle("android.car.EXTENSIONS")
            if (bundle3 == null) {
                bundle3 = Bundle()
            }
            // A copy is taken before invisible_actions is added, so the copy is a separate Bundle
            // that receives the same actions through its own putBundle below.
            val bundle4 = Bundle(bundle3)
            val bundle5 = Bundle()
            var i14 = 0
            while (i14 < invisibleActions.size) {
                val num = Integer.toString(i14)
                val kVar = invisibleActions[i14] as NotificationAction
                val bundle6 = Bundle()
                if (kVar.mIcon == null) {
                    val iconRes = kVar.icon
                    if (iconRes != 0) {
                        kVar.mIcon = IconCompat.createWithResource(null as android.content.res.Resources?, "", iconRes)
                    }
                }
                val i16 = kVar.mIcon
                val actionExtras = kVar.mExtras
                // Each action is written as a plain Bundle: its icon resource id (0 without an
                // icon), title, intent, a copy of its extras, no remote inputs, the shows-UI flag
                // and semantic action 0.
                bundle6.putInt(
                    "icon",
                    if (i16 != null) i16.getResId() else 0
                )
                bundle6.putCharSequence(
                    "title",
                    kVar.title
                )
                bundle6.putParcelable(
                    "actionIntent",
                    kVar.actionIntent
                )
                val bundle7: Bundle = if (actionExtras != null) Bundle(actionExtras) else Bundle()
                bundle7.putBoolean("android.support.allowGeneratedReplies", kVar.mAllowGeneratedReplies)
                bundle6.putBundle(
                    "extras",
                    bundle7
                )
                bundle6.putParcelableArray(
                    "remoteInputs",
                    null
                )
                bundle6.putBoolean(
                    "showsUserInterface",
                    kVar.mShowsUserInterface
                )
                bundle6.putInt(
                    "semanticAction",
                    0
                )
                bundle5.putBundle(
                    num,
                    bundle6
                )
                i14++
            }
            bundle3.putBundle("invisible_actions", bundle5)
            bundle4.putBundle("invisible_actions", bundle5)
            if (spec.mExtras == null) {
                spec.mExtras = Bundle()
            }
            spec.mExtras.putBundle("android.car.EXTENSIONS", bundle3)
            (quaternary as Bundle).putBundle("android.car.EXTENSIONS", bundle4)
        }
        // The extras set on the platform builder below include the car extensions, because
        // spec.mExtras was updated in place.
        val i17: Int = Build.VERSION.SDK_INT
        (secondary as Notification.Builder).setExtras(spec.mExtras)
        (secondary as Notification.Builder).setRemoteInputHistory(null as Array<CharSequence>?)
        (secondary as Notification.Builder).setBadgeIconType(0)
        (secondary as Notification.Builder).setSettingsText(null)
        (secondary as Notification.Builder).setShortcutId(null)
        (secondary as Notification.Builder).setTimeoutAfter(0L)
        (secondary as Notification.Builder).setGroupAlertBehavior(0)
        // When a channel id is present, sound, defaults, lights and vibration are cleared on the
        // platform builder after being copied earlier.
        if (!TextUtils.isEmpty(spec.mChannelId)) {
            (secondary as Notification.Builder).setSound(null).setDefaults(0).setLights(
                0,
                0,
                0
            ).setVibrate(null)
        }
        if (i17 >= 28) {
            val it = persons.iterator()
            if (it.hasNext()) {
                throw com.ss.ttvideoengine.i.d(it)
            }
        }
        // Both API 29 settings go through the version-gated helper, and the bubble metadata is
        // cleared.
        if (i17 >= 29) {
            Api29Builder.setAllowSystemGeneratedContextualActions(secondary as Notification.Builder, spec.mAllowSystemGeneratedContextualActions)
            Api29Builder.setBubbleMetadata(secondary as Notification.Builder, null)
        }
        if (i17 >= 36) {
            Api36Builder.apply(secondary as Notification.Builder)
        }
    }

    /**
     * Kind 5 builds an emoji index. For every metadata entry it writes the entry's id codepoint as
     * UTF-16 into the CharArray in secondary at index * 2, and inserts the entry into a tree
     * rooted at the GlyphNode in tertiary, using the entry's codepoints as the path.
     */
    constructor(typeface: Typeface, metadataList: MetadataList) : this(5, null, null, null, null) {
        quaternary = typeface
        primary = metadataList
        tertiary = GlyphNode(1024)
        // FlatBuffers vector length: __offset returns 0 for an absent field, which gives 0
        // entries. Otherwise the field holds a relative offset to the vector, and the vector's
        // first int is its length.
        val listOffset = metadataList.__offset(6)
        val charCount: Int
        if (listOffset != 0) {
            val vectorOffset = listOffset + metadataList.bb_pos
            val vectorStart = (metadataList.bb as ByteBuffer).getInt(vectorOffset) + vectorOffset
            charCount = (metadataList.bb as ByteBuffer).getInt(vectorStart)
        } else {
            charCount = 0
        }
        // Two chars per entry is enough, because one codepoint takes at most two UTF-16 chars.
        secondary = CharArray(charCount * 2)
        // The same length is read again for the loop bound. Both reads use the same buffer and
        // field, so they agree.
        val countOffset = metadataList.__offset(6)
        val count: Int
        if (countOffset != 0) {
            val vectorOffset = countOffset + metadataList.bb_pos
            val vectorStart = (metadataList.bb as ByteBuffer).getInt(vectorOffset) + vectorOffset
            count = (metadataList.bb as ByteBuffer).getInt(vectorStart)
        } else {
            count = 0
        }
        for (index in 0 until count) {
            val entry = GlyphEntry(this as androidx.emoji2.text.MetadataRepo, index)
            val metadata = entry.getMetadataItem()
            val idOffset = metadata.__offset(4)
            // Character.toChars writes one char for a BMP codepoint and two for a supplementary
            // one, starting at index * 2. An absent id field writes codepoint 0.
            Character.toChars(
                if (idOffset != 0) (metadata.bb as ByteBuffer).getInt(idOffset + metadata.bb_pos) else 0,
                secondary as CharArray,
                index * 2
            )
            val lengthMetadata = entry.getMetadataItem()
            val lengthOffset = lengthMetadata.__offset(16)
            val codepointLength: Int
            if (lengthOffset != 0) {
                val vectorOffset = lengthOffset + lengthMetadata.bb_pos
                val vectorStart = (lengthMetadata.bb as ByteBuffer).getInt(vectorOffset) + vectorOffset
                codepointLength = (lengthMetadata.bb as ByteBuffer).getInt(vectorStart)
            } else {
                codepointLength = 0
            }
            // An entry with no codepoints throws IllegalArgumentException, which ends
            // construction.
            Checks.checkArgument(codepointLength > 0, "invalid metadata codepoint length")
            val root = tertiary as GlyphNode
            val putMetadata = entry.getMetadataItem()
            val putOffset = putMetadata.__offset(16)
            val putLength: Int
            if (putOffset != 0) {
                val vectorOffset = putOffset + putMetadata.bb_pos
                val vectorStart = (putMetadata.bb as ByteBuffer).getInt(vectorOffset) + vectorOffset
                putLength = (putMetadata.bb as ByteBuffer).getInt(vectorStart)
            } else {
                putLength = 0
            }
            // Inserts the entry under its codepoints from index 0 through putLength - 1.
            root.put(entry, 0, putLength - 1)
        }
    }

    /**
     * Kind-17 action-mode adapter: the platform callback in primary and the context in secondary,
     * with an empty mode-wrapper list and an empty menu-wrapper map filled in by the methods
     * above.
     */
    constructor(context: Context, callback: ActionMode.Callback) : this(17, callback, context, null, null) {
        tertiary = ArrayList<ActionModeWrapper?>()
        quaternary = p1_2<Menu, Menu>(0)
    }

    /**
     * Kind-2 animation spec. primary is an Animations object that returns the same float spec for
     * every index, so every vector component is animated by that one spec.
     */
    constructor(spec: e0_2) : this(object : v_2 { override fun get(index: Int) = spec }, 2)

    override fun getCueReplacementBehavior(): Int {
        return 2
    }

    /**
     * Uploads the JSON text to the URL from the LogConfig in primary, with a logZip file under the
     * directory in secondary and a parameter combined from the session id and the source id.
     */
    fun writeLogFile(jSONObject: JSONObject) {
        LogUploader.upload(
            (primary as LogConfig).url as String,
            jSONObject.toString(),
            File(
                (secondary as File),
                "logZip"
            ),
            ParamUtils.combine(
                (quaternary as LogSession).id,
                (tertiary as LogSource).id
            )
        )
    }

    /**
     * Returns null for an empty list. Otherwise it gathers each element's json under data (every
     * element must be a Payload), puts the given array under all_data, and attaches a header built
     * from the Context in primary with common, runtime, version, device and extra fields.
     */
    fun buildPayload(list: LinkedList<*>, array: JSONArray): Payload? {
        if (list.isEmpty()) {
            return null
        }
        val payload = Payload()
        val entries = JSONArray()
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            entries.put((iterator.next() as Payload).json)
        }
        payload.put("data", entries)
        payload.put("all_data", array)
        val header = Header.create(primary as Context)
        Header.addCommon(header)
        header.addRuntime()
        header.addVersion()
        header.addDevice()
        Header.addExtra(header)
        payload.setHeader(header)
        return payload
    }

    /**
     * Returns the cached handler for the type from the map in secondary, or creates it on first
     * use, so each crash type gets one handler per bus. DefaultCrashHandler gets a different
     * integer per type, and BLOCK and ENSURE get their own classes. Any other type returns null
     * and is not cached.
     */
    fun getHandler(type: CrashType): CrashHandler? {
        val workConfig = quaternary as p_2
        val config = tertiary as HandlerConfig
        val context = primary as Context
        val handlers = secondary as HashMap<CrashType, CrashHandler>
        var handler: CrashHandler? = handlers[type]
        if (handler != null) {
            return handler
        }
        handler = when (type) {
            CrashType.JAVA -> DefaultCrashHandler(CrashType.JAVA, context, config, workConfig, 3)
            CrashType.LAUNCH -> DefaultCrashHandler(CrashType.LAUNCH, context, config, workConfig, 4)
            CrashType.NATIVE -> DefaultCrashHandler(CrashType.NATIVE, context, config, workConfig, 5)
            CrashType.ANR -> DefaultCrashHandler(CrashType.ANR, context, config, workConfig, 0)
            CrashType.DART -> DefaultCrashHandler(CrashType.DART, context, config, workConfig, 2)
            CrashType.CUSTOM_JAVA -> DefaultCrashHandler(CrashType.CUSTOM_JAVA, context, config, workConfig, 1)
            CrashType.BLOCK -> BlockCrashHandler(CrashType.BLOCK, context, config, workConfig)
            CrashType.ENSURE -> EnsureCrashHandler(CrashType.ENSURE, context, config, workConfig)
            else -> null
        }
        if (handler != null) {
            handlers[type] = handler
        }
        return handler
    }

    /**
     * Depth-first topological sort over the edge map in secondary: a node is added to result only
     * after every node it points to. visiting holds the current path, and reaching a node already
     * on it throws. Example: with A->[B] and B->[C], visiting A gives result [C, B, A].
     */
    fun visit(node: Any?, result: ArrayList<Any?>, visiting: HashSet<Any?>) {
        if (result.contains(node)) {
            return
        }
        if (visiting.contains(node)) {
            throw RuntimeException("This graph contains cyclic dependencies")
        }
        visiting.add(node)
        val edges = (secondary as p1_2<Any?, ArrayList<Any?>>).get(node)
        if (edges != null) {
            val size = edges.size
            for (index in 0 until size) {
                visit(edges[index], result, visiting)
            }
        }
        visiting.remove(node)
        result.add(node)
    }

    /**
     * True only when a current record exists and its callback reference returns this exact object
     * by identity. A null argument never matches.
     */
    fun isCurrent(dVar: FeedListCallback?): Boolean {
        val record = tertiary as NoticeRecord?
        return record != null && dVar != null && record.callback.get() === dVar
    }

    /**
     * Runs under the lock in primary, the same lock resumeTimer uses. Pausing a record that is not
     * current, or one already paused, changes nothing.
     */
    fun pauseTimer(dVar: FeedListCallback?) {
        synchronized(primary as Any) {
            if (isCurrent(dVar)) {
                val timerEntry = tertiary as NoticeRecord
                if (!timerEntry.paused) {
                    timerEntry.paused = true

                    // Clear any pending messages for this timer so it's fully paused.
                    (secondary as Handler).removeCallbacksAndMessages(
                        timerEntry
                    )
                }
            }
        }
    }

    /**
     * Clears the paused flag and calls scheduleDelayed, which starts a new timeout for the
     * record's full duration.
     */
    fun resumeTimer(dVar: FeedListCallback?) {
        synchronized(primary as Any) {
            if (isCurrent(dVar)) {
                val timerEntry = tertiary as NoticeRecord
                if (timerEntry.paused) {
                    timerEntry.paused = false
                    scheduleDelayed(timerEntry)
                }
            }
        }
    }

    /**
     * Evaluates each component with the float spec for its index and writes the results into one
     * vector cached in tertiary, created from the initial velocity's shape on the first call. The
     * same object is returned every time, so a caller that keeps it sees the next call overwrite
     * it.
     */
    override fun getVelocityFromNanos(
        j: Long,
        u_2: AnimationVector,
        u_22: AnimationVector,
        u_23: AnimationVector
    ): AnimationVector {
        if (tertiary == null) {
            tertiary = u_23.newVector()
        }
        val velocityVector = tertiary as AnimationVector
        val b2 = velocityVector.size
        for (i in 0 until b2) {
            velocityVector.e(
                (primary as v_2).get(i)
                    .d(
                        j,
                        u_2.a(i),
                        u_22.a(i),
                        u_23.a(i)
                    ),
                i
            )
        }
        return velocityVector
    }

    /**
     * Uses the same per-component pattern as the velocity method, with the value vector cached in
     * secondary and shaped like the initial value.
     */
    override fun getValueFromNanos(
        j: Long,
        u_2: AnimationVector,
        u_22: AnimationVector,
        u_23: AnimationVector
    ): AnimationVector {
        if (secondary == null) {
            secondary = u_2.newVector()
        }
        val valueVector = secondary as AnimationVector
        val b2 = valueVector.size
        for (i in 0 until b2) {
            valueVector.e(
                (primary as v_2).get(i)
                    .c(
                        j,
                        u_2.a(i),
                        u_22.a(i),
                        u_23.a(i)
                    ),
                i
            )
        }
        return valueVector
    }

    /**
     * Computes the end velocity per component into a vector cached in quaternary and shaped like
     * the initial velocity, reused on every call.
     */
    override fun getEndVelocity(
        u_2: AnimationVector,
        u_22: AnimationVector,
        u_23: AnimationVector
    ): AnimationVector {
        if (quaternary == null) {
            quaternary = u_23.newVector()
        }
        val endVelocityVector = quaternary as AnimationVector
        val b2 = endVelocityVector.size
        for (i in 0 until b2) {
            endVelocityVector.e(
                (primary as v_2)
                    .get(i)
                    .b(
                        u_2.a(i),
                        u_22.a(i),
                        u_23.a(i)
                    ),
                i
            )
        }
        return endVelocityVector
    }

    /**
     * The duration is the largest per-component duration, so the vector animation ends when its
     * slowest component ends. Example: component durations of 200 ms and 300 ms give 300 ms. An
     * empty vector gives 0.
     */
    override fun getDurationNanos(
        u_2: AnimationVector,
        u_22: AnimationVector,
        u_23: AnimationVector
    ): Long {
        var j = 0L
        val b2 = u_2.size
        for (i in 0 until b2) {
            j = Math.max(
                j,
                (primary as v_2).get(i).e(
                    u_2.a(i),
                    u_22.a(i),
                    u_23.a(i)
                )
            )
        }
        return j
    }

    /**
     * Uses the spline fling decay in primary. For each component, distance = exp(r / (r - 1) * d)
     * * friction * coefficient, where d is the spline deceleration for the velocity and r is the
     * deceleration rate. The target is the start value plus that distance in the velocity's sign,
     * so zero velocity leaves the value unchanged.
     */
    fun decayTarget(initialValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector {
        if (quaternary == null) {
            quaternary = initialValue.newVector()
        }
        val targetVector = quaternary as AnimationVector
        val b2 = targetVector.size
        for (i in 0 until b2) {
            val decay = primary as FlingDecay
            val value = initialValue.a(i)
            val velocity = initialVelocity.a(i)
            val calculator = decay.flingCalculator as FlingCalculator
            val deceleration = calculator.getSplineDeceleration(velocity)
            val decelerationRate = androidx.compose.animation.DecelerationRate
            val scale = calculator.friction * calculator.magicPhysicalCoefficient
            val distance = (Math.exp(decelerationRate / (decelerationRate - 1.0) * deceleration) * scale).toFloat()
            targetVector.e(Math.signum(velocity) * distance + value, i)
        }
        return targetVector
    }

    /**
     * The play time is converted to milliseconds and divided by the fling duration to get a
     * fraction, or 1 when the duration is not positive. The spline gives a velocity coefficient at
     * that fraction, and the result is coefficient * distance / duration * 1000, signed like the
     * initial velocity.
     */
    fun decayVelocity(playTimeNanos: Long, initialValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector {
        if (tertiary == null) {
            tertiary = initialValue.newVector()
        }
        val velocityVector = tertiary as AnimationVector
        val b2 = velocityVector.size
        for (i in 0 until b2) {
            val decay = primary as FlingDecay
            val velocity = initialVelocity.a(i)
            val playTimeMillis = playTimeNanos / 1000000L
            val info = (decay.flingCalculator as FlingCalculator).flingInfo(velocity)
            val duration = info.duration
            val progress = androidx.compose.animation.AndroidFlingSpline.flingPosition(
                if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0f
            ).velocityCoefficient
            velocityVector.e(Math.signum(info.initialVelocity) * progress * info.distance / duration * 1000.0f, i)
        }
        return velocityVector
    }

    /**
     * Runs entirely under the lock in quaternary. A stored model that is an instance of modelClass
     * is returned, and it gets a saved-state handle when the factory is a
     * SavedStateViewModelFactory with a lifecycle. Otherwise a new model is created with extras
     * that carry the key. The factory's create overloads are tried from newest to oldest, moving
     * on when one throws AbstractMethodError. The new model replaces the old entry, and the
     * replaced model is cleared.
     */
    fun getViewModel(key: String, modelClass: KClass<*>): e1_2 {
        var viewModel: e1_2?
        synchronized(quaternary as SyncLock) {
            val store = primary as j1_2
            viewModel = store.get(key) as e1_2?
            if (modelClass.isInstance(viewModel)) {
                val factory = secondary as h1_2
                if (factory is a1_2) {
                    val lifecycle = factory.lifecycle
                    if (lifecycle != null) {
                        androidx.lifecycle.LegacySavedStateHandleController.attachHandleIfNeeded(viewModel!!, factory.savedStateRegistry!!, lifecycle)
                    }
                }
            } else {
                val extras = MutableExtras(tertiary as ExtrasBase)
                extras.set(androidx.lifecycle.ViewModelProvider.VIEW_MODEL_KEY, key)
                val factory = secondary as h1_2
                val created = try {
                    factory.create(modelClass as KClass<e1_2>, extras)
                } catch (e: AbstractMethodError) {
                    try {
                        factory.create(modelClass.java as Class<e1_2>, extras)
                    } catch (e1: AbstractMethodError) {
                        factory.create(modelClass.java as Class<e1_2>)
                    }
                }
                viewModel = created
                val previous = (primary as j1_2).map.put(key, created) as e1_2?
                previous?.clear()
            }
        }
        return viewModel as e1_2
    }

    /**
     * Acts as a provider. Kind 9 resolves an app handle and three providers into a new sessions
     * object, and any other kind resolves four providers into a new kind-10 holder. Every call
     * builds a new object.
     */
    fun get(): Any {
        when (kind) {
            9 -> {
                val app = (primary as kotlinx.coroutines.flow.j_2).c as AppHandle
                val settings = (secondary as InstanceProvider).get() as m_2
                val context = (tertiary as InstanceProvider).get() as CoroutineContext
                val sessionData = (quaternary as Holder).get() as com.google.firebase.sessions.s0_2
                return com.google.firebase.sessions.o_2(app, settings, context, sessionData)
            }
            else -> {
                val executor = (primary as InstanceProvider).get() as Executor
                val eventStore = (secondary as InstanceProvider).get() as EventStore
                // The value obtained from tertiary is itself a TaggedHolder and is stored in the
                // new holder without being resolved further.
                val lazyValue = (tertiary as TaggedHolder).get() as TaggedHolder
                val scheduler = (quaternary as InstanceProvider).get() as WorkScheduler
                return MultiTypeHolder(10, executor, eventStore, lazyValue, scheduler)
            }
        }
    }

    /**
     * Kind 14 keeps the track groups and the given flag array, plus two new flag arrays with one
     * false entry per track group.
     */
    constructor(
        trackSet: TrackSet,
        zArr: BooleanArray
    ) : this(14, trackSet, zArr, null, null) {
        val length = trackSet.length
        tertiary = BooleanArray(length)
        quaternary = BooleanArray(length)
    }
}

// Library members this file names by short names: the animation vector's get, size and set, and
// the float spec's end velocity, value, velocity and duration.
private fun androidx.compose.animation.core.AnimationVector.a(index: Int) = get(index)
/**
 * The argument order is swapped: callers pass the value first, while set takes the index first.
 */
private fun androidx.compose.animation.core.AnimationVector.e(value: Float, index: Int) = set(index, value)
private fun e0_2.b(value: Float, target: Float, velocity: Float) = getEndVelocity(value, target, velocity)
private fun e0_2.c(time: Long, value: Float, target: Float, velocity: Float) = getValueFromNanos(time, value, target, velocity)
private fun e0_2.d(time: Long, value: Float, target: Float, velocity: Float) = getVelocityFromNanos(time, value, target, velocity)
private fun e0_2.e(value: Float, target: Float, velocity: Float) = getDurationNanos(value, target, velocity)

// Android 16's notification builder step, which the build's androidx.core (no Api36Impl) lacks;
// the host runs Android 15, so it is never reached.
private object Api36Builder {
    // Returns the builder it is given, without changing any setting.
    fun apply(builder: Notification.Builder) = builder
}
