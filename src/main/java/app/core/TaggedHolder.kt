package app.core

import analytics.EventLogger
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.media.LoudnessCodecController
import android.media.MediaCodec
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.LocaleList
import android.os.ParcelFileDescriptor
import android.os.PersistableBundle
import android.text.Editable
import android.text.Selection
import android.util.Base64
import android.util.Log
import android.view.Choreographer
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.collection.e0_2
import androidx.collection.l1_2
import androidx.collection.x0_2
import androidx.compose.animation.core.j2_2
import androidx.compose.foundation.text.a1_2
import androidx.compose.runtime.f2_2
import androidx.compose.ui.input.pointer.p_2
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.g0_2
import androidx.compose.ui.node.q3_2
import androidx.compose.ui.window.k0_2
import androidx.lifecycle.c1_2
import androidx.lifecycle.o_2
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.d0_2
import androidx.recyclerview.widget.q0_2
import androidx.work.OverwritingInputMerger
import anim.FrameClient
import audio.AudioParams
import audio.LoudnessListener
import bindings.ProviderBinding
import bitmap.BitmapResource
import bitmap.RecyclableBufferedInputStream
import checks.Assertions
import com.android.now.tellato.data.local.preferences.PreferenceValueCollector
import com.android.now.tellato.ui.screens.main.home.ContextBoundLambda
import com.bumptech.glide.load.ImageHeaderParser
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.common.collect.i0_2
import com.google.common.collect.m0_2
import com.google.common.collect.v_2
import com.google.firebase.sessions.settings.s_2
import compat.PlatformInfo
import cues.CueList
import di.Factory
import di.ValueProvider
import dialog.DialogState
import dimensions.Dimension
import dimensions.Dimensions
import dimensions.FixedDimension
import emoji.DefaultGlyphChecker
import emoji.EmojiMetadata
import emoji.EmojiProcessCallback
import emoji.EmojiSpan
import emoji.ExclusionCallback
import emoji.MetadataNode
import emoji.ProcessorStateMachine
import encoding.PriorityMapping
import engine.Resource
import events.AnalyticsEventLogger
import events.AnalyticsEventReceiver
import executors.DirectExecutor
import extractor.DefaultExtractorInput
import extractor.Extractor
import extractor.ExtractorsFactory
import gif.GifDrawable
import headers.HeaderParserUtils
import inject.Provider
import intl.LocaleListSnapshot
import intl.PlatformLocale
import java.io.EOFException
import java.io.FileInputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.util.Arrays
import java.util.Collections
import java.util.Objects
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.zip.Adler32
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import loading.HeaderParser
import loading.LoadOptions
import metadata.MetadataRepository
import nodes.NodeQueue
import pool.ArrayPool
import pool.BitmapPool
import runtime.ComponentFactory
import scheduling.ConfigValue
import scheduling.Flag
import scheduling.SchedulerConfig
import source.ExtractorOutput
import source.UnrecognizedInputFormatException
import spans.SpanFactory
import storage.EventStore
import storage.SQLiteEventStore
import storage.TaggedFunction
import strings.ValueHolder
import subtitles.SubtitleEntry
import sync.SyncLock
import transcode.GifTranscoder
import transcode.ResourceTranscoder
import transport.TransportContext
import units.DpValue
import upstream.DataReader
import util.ByteBufferUtil
import util.Preconditions
import util.TrackedInputStream
import workspec.WorkSpec

/**
 * Multi-purpose holder whose behaviour depends on [kind]; the three slots hold
 * different collaborators for each kind.
 */
class TaggedHolder(
    @JvmField var primary: Any?,
    @JvmField var secondary: Any?,
    @JvmField var tertiary: Any?,
    @JvmField var kind: Int
) : Flow<Any?>,
    ComponentFactory,
    Factory,
    AnalyticsEventReceiver,
    AnalyticsEventLogger,
    ResourceTranscoder {

    companion object {
        @JvmField
        var shared: TaggedHolder? = null

        /** Deletes a whole emoji span when a delete key hits it at a collapsed selection. */
        @JvmStatic
        fun deleteSpanAtSelection(editable: Editable, event: KeyEvent, forwardDelete: Boolean): Boolean {
            // Only plain delete keys qualify; any modifier leaves the key to default handling and
            // returns false.
            if (KeyEvent.metaStateHasNoModifiers(event.metaState)) {
                val selectionStart = Selection.getSelectionStart(editable)
                val selectionEnd = Selection.getSelectionEnd(editable)
                // A selection of -1 means none is set, and a non-collapsed selection is left to
                // the normal delete path, so only a bare caret reaches the span lookup.
                if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                    val spans = editable.getSpans(selectionStart, selectionEnd, EmojiSpan::class.java)
                    if (spans != null && spans.isNotEmpty()) {
                        for (span in spans) {
                            val spanStart = editable.getSpanStart(span)
                            val spanEnd = editable.getSpanEnd(span)
                            // Forward delete removes a span starting at the caret, backspace one
                            // ending at it, and a caret strictly inside a span removes it in
                            // either direction. Only the first matching span is deleted.
                            if (forwardDelete && spanStart == selectionStart || !forwardDelete && spanEnd == selectionStart
                                || selectionStart > spanStart && selectionStart < spanEnd
                            ) {
                                editable.delete(spanStart, spanEnd)
                                return true
                            }
                        }
                    }
                }
            }
            return false
        }
    }

    private fun clearPending() {}

    private fun clearState() {}

    // ======= RecyclerView child bookkeeping =======
    fun getChildCount(): Int = (primary as d0_2).a.childCount

    /**
     * Maps a logical index to a child offset in the view. Negative input and an index with no
     * matching offset below the child count both give -1.
     */
    fun getChildIndex(index: Int): Int {
        val bucket = secondary as androidx.recyclerview.widget.b_2
        if (index < 0) return -1
        val childCount = (primary as d0_2).a.childCount
        var offset = index
        while (offset < childCount) {
            // Each pass moves the offset forward by the remaining gap until the gap reaches zero.
            val diff = index - (offset - bucket.B(offset))
            if (diff == 0) {
                // At a matching offset, positions for which the bucket's D is true are skipped, so
                // the result is the first offset after them.
                while (bucket.D(offset)) { offset++ }
                return offset
            }
            offset += diff
        }
        return -1
    }

    fun attachView(view: View, index: Int, hidden: Boolean) {
        val recyclerView = (primary as d0_2).a
        // A negative index appends after the last child. Otherwise the logical index is mapped
        // through the bucket first.
        val offset = if (index < 0) recyclerView.childCount else getChildIndex(index)
        (secondary as androidx.recyclerview.widget.b_2).E(offset, hidden)
        if (hidden) addHiddenView(view)
        recyclerView.addView(view, offset)
        val holder = RecyclerView.M(view)
        val adapter = recyclerView.o
        if (adapter != null && holder != null) { adapter.onViewAttachedToWindow(holder) }
        val listeners = recyclerView.E
        if (listeners != null) {
            // With any listener registered, every attached page must use -1 for both width and
            // height, or this throws.
            for (listenerIndex in listeners.size - 1 downTo 0) {
                val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as q0_2
                if (layoutParams.width != -1 || layoutParams.height != -1) {
                    throw IllegalStateException("Pages must fill the whole ViewPager2 (use match_parent)")
                }
            }
        }
    }

    fun detachViewAt(index: Int) {
        // The offset is resolved before the bucket is changed, so it still refers to the child
        // being detached.
        val offset = getChildIndex(index)
        (secondary as androidx.recyclerview.widget.b_2).F(offset)
        val recyclerView = (primary as d0_2).a
        val childAt = recyclerView.getChildAt(offset)
        if (childAt != null) {
            val holder = RecyclerView.M(childAt)
            if (holder != null) {
                // Detaching a child that is already temporarily detached is an error unless its
                // holder is ignored.
                if (holder.isTmpDetached() && !holder.shouldIgnore()) {
                    throw IllegalArgumentException(p_2.i(recyclerView, StringBuilder("called detach on an already detached child ").append(holder)))
                }
                if (RecyclerView.D0) {
                    holder.toString()
                }
                holder.addFlags(256)
            }
        } else if (RecyclerView.C0) {
            throw IllegalArgumentException(p_2.i(recyclerView, StringBuilder("No view at offset ").append(offset)))
        }
        RecyclerView.c(recyclerView, offset)
    }

    /**
     * The index is logical and is mapped through getChildIndex. getChildView below takes a raw
     * offset instead.
     */
    fun getChildAtOffset(index: Int): View? {
        val offset = getChildIndex(index)
        return (primary as d0_2).a.getChildAt(offset)
    }

    fun getChildView(index: Int): View? {
        return (primary as d0_2).a.getChildAt(index)
    }

    fun addHiddenView(view: View) {
        (tertiary as ArrayList<View>).add(view)
        val callback = primary as d0_2
        val holder = RecyclerView.M(view)
        if (holder != null) { holder.onEnteredHiddenState(callback.a) }
    }

    fun removeHiddenView(view: View) {
        // Leave-hidden callbacks fire only for a view that was in the list, so repeated removals
        // are no-ops.
        if ((tertiary as ArrayList<View>).remove(view)) {
            val callback = primary as d0_2
            val holder = RecyclerView.M(view)
            if (holder != null) { holder.onLeftHiddenState(callback.a) }
        }
    }

    fun attachChildView(view: View, index: Int, params: ViewGroup.LayoutParams, hidden: Boolean) {
        val recyclerView = (primary as d0_2).a
        val offset = if (index < 0) recyclerView.childCount else getChildIndex(index)
        (secondary as androidx.recyclerview.widget.b_2).E(offset, hidden)
        if (hidden) addHiddenView(view)
        val holder = RecyclerView.M(view)
        if (holder != null) {
            // The holder must be temporarily detached, or ignored, before it can be reattached
            // here. Its detach flag is cleared before the child is added back.
            if (!holder.isTmpDetached() && !holder.shouldIgnore()) {
                throw IllegalArgumentException(p_2.i(recyclerView, StringBuilder("Called attach on a child which is not detached: ").append(holder)))
            }
            if (RecyclerView.D0) {
                holder.toString()
            }
            holder.clearTmpDetachFlag()
        } else if (RecyclerView.C0) {
            throw IllegalArgumentException(p_2.i(recyclerView, StringBuilder("No ViewHolder found for child: ").append(view).append(", index: ").append(offset)))
        }
        RecyclerView.a(recyclerView, view, offset, params)
    }

    /**
     * Child count minus the number of views in the hidden list.
     */
    fun getHiddenCount(): Int = (primary as d0_2).a.childCount - (tertiary as ArrayList<*>).size

    override fun toString(): String {
        when (kind) {
            11 -> return (secondary as androidx.recyclerview.widget.b_2).toString() + ", hidden list:" + (tertiary as ArrayList<*>).size
            18 -> {
                val builder = StringBuilder(32)
                builder.append(primary as String?)
                builder.append('{')
                // The head node made by the name constructor is skipped, so only values added
                // after it are printed.
                var holder = (secondary as ValueHolder).next as ValueHolder?
                var separator = ""
                while (holder != null) {
                    val value = holder.value
                    builder.append(separator)
                    // An array is wrapped in a one-element array so nested contents print, and
                    // then the outer brackets are cut off. For example, an int array of 1 and 2
                    // gives "[[1, 2]]", which is appended as "[1, 2]".
                    if (value != null && value.javaClass.isArray) {
                        val text = Arrays.deepToString(arrayOf(value))
                        builder.append(text, 1, text.length - 1)
                    } else {
                        builder.append(value)
                    }
                    holder = holder.next as ValueHolder?
                    separator = ", "
                }
                return builder.append('}').toString()
            }
            else -> return super.toString()
        }
    }

    // ======= Extractor selection =======
    @Throws(UnrecognizedInputFormatException::class)
    fun readSample(reader: DataReader, uri: Uri, responseHeaders: MutableMap<String, MutableList<String>>, position: Long, length: Long, output: ExtractorOutput) {
        val input = DefaultExtractorInput(reader, position, length)
        // The newest input is always stored, even when an extractor was already picked, so
        // getRequestDelay sees the current read position.
        tertiary = input
        // Once an extractor is chosen it is reused for later inputs and no sniffing runs again.
        if (secondary != null) {
            return
        }
        val extractors = (primary as ExtractorsFactory).createExtractors(uri, responseHeaders)
        val count = extractors.size
        m0_2.b
        v_2.d(count, "expectedSize")
        val formats = i0_2(count)
        // A single candidate is taken without sniffing, so a wrong format only shows up later when
        // it reads.
        if (extractors.size != 1) {
            for (extractor in extractors) {
                try {
                    // The finally block below still runs on break, so the peek position is reset
                    // for the chosen extractor too.
                    if (extractor.sniff(input)) { secondary = extractor; break }
                    formats.d(extractor.underlying())
                } catch (e: EOFException) {
                    // The extractor ran out of data while sniffing; try the next one.
                } finally {
                    // Sniffing may only peek. The read position must stay at the start unless an
                    // extractor has been chosen.
                    Assertions.checkState(secondary != null || input.position == position)
                    input.peekPosition = 0
                }
            }
            if (secondary == null) {
                // The message lists every candidate extractor, joined with ", ".
                throw UnrecognizedInputFormatException(
                    "None of the available extractors ("
                        + com.google.common.base.g_2(", ", 0).b(v_2.v(m0_2.n(extractors), TaggedFunction(4)))
                        + ") could read the stream.",
                    Objects.requireNonNull(uri),
                    formats.g()
                )
            }
        } else {
            secondary = extractors[0]
        }
        (secondary as Extractor).init(output)
    }

    fun getRequestDelay(): Long {
        // Returns -1 before any input has been set.
        return (tertiary as DefaultExtractorInput?)?.position ?: -1L
    }

    // ======= Compose layout node queues =======
    fun hasPendingTasks(): Boolean {
        // True when any of the three queues holds a node.
        return !(((primary as NodeQueue).set as q3_2).isEmpty() && ((tertiary as NodeQueue).set as q3_2).isEmpty()
            && ((secondary as NodeQueue).set as q3_2).isEmpty())
    }

    fun isNodeTracked(node: LayoutNode): Boolean {
        // A node counts only when its i is set and it sits in the first or second queue.
        // Membership in the third queue is not checked.
        val isPlain = node.i == null
        val isInPrimary = ((primary as NodeQueue).set as q3_2).contains(node)
        val isInSecondary = ((secondary as NodeQueue).set as q3_2).contains(node)
        val isInTracked = isInPrimary || isInSecondary
        return !isPlain && isInTracked
    }

    fun dispatchNode(node: LayoutNode, invalidation: g0_2) {
        val measureQueue = primary as NodeQueue
        val placeQueue = secondary as NodeQueue
        val lookaheadQueue = tertiary as NodeQueue
        when (invalidation) {
            // Lookahead invalidations go into both the matching queue and the lookahead queue.
            g0_2.LookaheadMeasurement -> { measureQueue.add(node); lookaheadQueue.add(node) }
            g0_2.LookaheadPlacement -> { placeQueue.add(node); lookaheadQueue.add(node) }
            g0_2.Measurement -> {
                // Nodes with i set are routed to the lookahead queue only, for both measurement
                // and placement.
                if (node.i != null) lookaheadQueue.add(node)
                else measureQueue.add(node)
            }
            g0_2.Placement -> {
                if (node.i != null) lookaheadQueue.add(node)
                else placeQueue.add(node)
            }
        }
    }

    // ======= Lifecycle dispatch =======
    fun dispatchLifecycleEvent(event: o_2) {
        val pending = tertiary as c1_2?
        if (pending != null) {
            pending.run()
        }
        val runnable = c1_2(primary as androidx.lifecycle.z_2, event)
        tertiary = runnable
        val handler = secondary as Handler
        // Posting at the front makes this event run before work already queued on the handler.
        handler.postAtFrontOfQueue(runnable)
    }

    // ======= Dimensions =======
    fun resolveDimension(): Dimension {
        // A fixed value wins over a symbol. With neither set, the result falls back to "wrap" and
        // an error is logged naming tertiary.
        val value = primary as DpValue?
        if (value != null) {
            return FixedDimension(value.value)
        }
        val symbol = secondary as String?
        if (symbol != null) {
            return Dimensions.keyword(symbol)
        }
        Log.e("CCL", "DimensionDescription: Null value & symbol for " + (tertiary as String?) + ". Using WrapContent.")
        return Dimensions.keyword("wrap")
    }

    // ======= Work request building =======
    fun build(): androidx.work.r_2 {
        val id = primary as UUID
        val spec = secondary as WorkSpec
        val tags = tertiary as HashSet<String>
        val request = androidx.work.r_2()
        request.a = id
        request.b = spec
        request.c = tags
        val constraints = spec.constraints
        val hasConstraints = constraints.h.a.size > 0 || constraints.d || constraints.b || constraints.c
        // An expedited spec may not carry any constraint counted in hasConstraints; the check runs
        // before any state changes.
        if ((secondary as WorkSpec).expedited && hasConstraints) {
            throw IllegalArgumentException("Expedited jobs only support network and storage constraints")
        }
        // After building, a new id and a fresh copy of the spec replace the slots. The returned
        // request keeps the original spec and id, and later edits to this builder go to the copy.
        primary = UUID.randomUUID()
        val source = secondary as WorkSpec
        val copy = WorkSpec()
        copy.state = androidx.work.x_2.ENQUEUED
        copy.input = androidx.work.h.c
        copy.output = copy.input
        copy.constraints = androidx.work.d_2.i
        copy.backoffPolicy = androidx.work.a_2.EXPONENTIAL
        // These defaults are overwritten below by the source values; they only apply to fields
        // that are not copied.
        copy.backoffDelay = 30000L
        copy.scheduleRequestedAt = -1L
        copy.outOfQuotaPolicy = androidx.work.w_2.RUN_AS_NON_EXPEDITED_WORK_REQUEST
        copy.id = source.id
        copy.workerClassName = source.workerClassName
        copy.state = source.state
        copy.inputMergerClassName = source.inputMergerClassName
        copy.input = androidx.work.h(source.input)
        copy.output = androidx.work.h(source.output)
        copy.initialDelay = source.initialDelay
        copy.intervalDuration = source.intervalDuration
        copy.flexDuration = source.flexDuration
        val sourceConstraints = source.constraints
        val constraintsCopy = androidx.work.d_2(0)
        constraintsCopy.a = androidx.work.q_2.NOT_REQUIRED
        constraintsCopy.f = -1L
        constraintsCopy.g = -1L
        constraintsCopy.h = androidx.work.f_2()
        constraintsCopy.b = sourceConstraints.b
        constraintsCopy.c = sourceConstraints.c
        constraintsCopy.a = sourceConstraints.a
        constraintsCopy.d = sourceConstraints.d
        constraintsCopy.e = sourceConstraints.e
        constraintsCopy.h = sourceConstraints.h
        copy.constraints = constraintsCopy
        copy.runAttemptCount = source.runAttemptCount
        copy.backoffPolicy = source.backoffPolicy
        copy.backoffDelay = source.backoffDelay
        copy.lastEnqueueTime = source.lastEnqueueTime
        copy.minimumRetentionDuration = source.minimumRetentionDuration
        copy.scheduleRequestedAt = source.scheduleRequestedAt
        copy.expedited = source.expedited
        copy.outOfQuotaPolicy = source.outOfQuotaPolicy
        secondary = copy
        // The copy gets the new id as a string, matching the UUID now in primary.
        copy.id = (primary as UUID).toString()
        return request
    }

    // ======= Analytics event waiting =======
    override fun onEvent(bundle: Bundle, name: String) {
        val latch = tertiary as CountDownLatch?
        if (latch != null && "_ae" == name) {
            latch.countDown()
        }
    }

    override fun awaitEvent(bundle: Bundle) {
        // Waits are serialised on the lock object from the logger constructor, so only one latch
        // is live at a time.
        synchronized(secondary!!) {
            Objects.toString(bundle)
            Log.isLoggable("FirebaseCrashlytics", 2)
            tertiary = CountDownLatch(1)
            (primary as EventLogger).logEvent(bundle)
            Log.isLoggable("FirebaseCrashlytics", 2)
            try {
                // The wait is bounded at 500 ms. A timeout or an interrupt is logged, and the
                // caller continues either way.
                if ((tertiary as CountDownLatch).await(500, TimeUnit.MILLISECONDS)) {
                    Log.isLoggable("FirebaseCrashlytics", 2)
                } else {
                    Log.w("FirebaseCrashlytics", "Timeout exceeded while awaiting app exception callback from Analytics listener.", null)
                }
            } catch (e: InterruptedException) {
                Log.e("FirebaseCrashlytics", "Interrupted while awaiting app exception callback from Analytics listener.", null)
            }
            // The latch is cleared so late events do not count down a finished wait.
            tertiary = null
        }
    }

    // ======= Providers =======
    override fun get(): Any {
        when (kind) {
            16 -> {
                val context = (primary as Provider).get() as Context
                val eventStore = (secondary as Provider).get() as EventStore
                val config = (tertiary as ProviderBinding).get() as SchedulerConfig
                // The slot order (context, event store, scheduler config) matches what
                // scheduleUpload reads.
                return TaggedHolder(context, eventStore, config, 23)
            }
            19 -> {
                val appContext = (primary as kotlinx.coroutines.flow.j_2).c as Context
                val blockingDispatcher = (secondary as Provider).get() as CoroutineContext
                val sessionDataSerializer = (tertiary as ValueProvider).get() as com.google.firebase.sessions.g0_2
                return com.google.firebase.sessions.p_2.a(
                    sessionDataSerializer,
                    a1_2(f2_2(sessionDataSerializer, 22)),
                    kotlinx.coroutines.d0_2.a(blockingDispatcher),
                    ContextBoundLambda(appContext, 2)
                )
            }
            else -> {
                val context = (primary as Provider).get() as CoroutineContext
                val settings = (secondary as Provider).get() as com.google.firebase.sessions.g1_2
                val dataStore = (tertiary as ValueProvider).get() as androidx.datastore.core.l_2
                return s_2(context, settings, dataStore)
            }
        }
    }

    // ======= Image decoding =======
    override fun transcodeDrawable(resource: Resource, options: LoadOptions): Resource? {
        val drawable = resource.get() as Drawable
        // A bitmap is wrapped with the pool and passed on. A GIF goes to the GIF transcoder, and
        // any other drawable gives null.
        if (drawable is BitmapDrawable) {
            return (secondary as j2_2).j(BitmapResource.obtain(drawable.bitmap, primary as BitmapPool), options)
        }
        if (drawable is GifDrawable) {
            return (tertiary as GifTranscoder).transcodeDrawable(resource, options)
        }
        return null
    }

    fun decodeBitmap(options: BitmapFactory.Options): Bitmap? {
        return when (kind) {
            2 -> {
                // The buffer is rewound first so every decode starts at position 0.
                val buffer = ByteBufferUtil.rewind(primary as ByteBuffer)
                BitmapFactory.decodeStream(coil3.decode.o_2(buffer), null, options)
            }
            3 -> {
                val stream = (primary as com.bumptech.glide.load.data.h).c as RecyclableBufferedInputStream
                // The stream is reset before each decode so type sniffing and repeated decodes all
                // start from the same mark.
                stream.reset()
                BitmapFactory.decodeStream(stream, null, options)
            }
            else -> {
                BitmapFactory.decodeFileDescriptor((tertiary as com.bumptech.glide.load.data.h).e().fileDescriptor, null, options)
            }
        }
    }

    @Throws(IOException::class)
    fun getImageType(): ImageHeaderParser.ImageType {
        when (kind) {
            2 -> return HeaderParserUtils.getTypeFromBuffer(secondary as List<HeaderParser>, ByteBufferUtil.rewind(primary as ByteBuffer))
            3 -> {
                val parsers = tertiary as List<HeaderParser>
                val stream = (primary as com.bumptech.glide.load.data.h).c as RecyclableBufferedInputStream
                stream.reset()
                return HeaderParserUtils.getTypeFromStream(parsers, stream, secondary as ArrayPool)
            }
            else -> {
                val parsers = secondary as List<HeaderParser>
                val rewinder = tertiary as com.bumptech.glide.load.data.h
                val arrayPool = primary as ArrayPool
                val size = parsers.size
                for (index in 0 until size) {
                    val parser = parsers[index]
                    var stream: RecyclableBufferedInputStream? = null
                    // Each parser gets a fresh stream over the descriptor. The stream is released
                    // on both success and failure.
                    val type = try {
                        stream = RecyclableBufferedInputStream(FileInputStream(rewinder.e().fileDescriptor), arrayPool)
                        parser.getType(stream)
                    } catch (e: Throwable) {
                        if (stream != null) { stream.release() }
                        rewinder.e()
                        throw e
                    }
                    stream!!.release()
                    rewinder.e()
                    // The first parser that reports a type other than UNKNOWN wins. An empty list,
                    // or parsers that all fail, gives UNKNOWN.
                    if (type != ImageHeaderParser.ImageType.UNKNOWN) return type
                }
                return ImageHeaderParser.ImageType.UNKNOWN
            }
        }
    }

    // ======= Flow =======
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            12 -> (primary as Flow<Any?>).collect(androidx.room.coroutines.k_2(collector, secondary as androidx.room.z_2, tertiary as (Any?) -> Any?))
            else -> (primary as Flow<Any?>).collect(PreferenceValueCollector(collector, secondary as androidx.datastore.preferences.core.f_2, tertiary))
        }
    }

    // ======= Misc =======
    fun getFirstInstallTime(packageName: String): Long {
        // Any failure, including an unknown package, gives 0.
        return try {
            (primary as Context).packageManager.getPackageInfo(packageName, 0).firstInstallTime
        } catch (e: Throwable) { 0L }
    }

    fun removeCodec(codec: MediaCodec) {
        // The controller is only told about codecs that were still in the set.
        if ((primary as HashSet<MediaCodec>).remove(codec)) {
            val controller = tertiary as LoudnessCodecController?
            if (controller != null) { controller.removeMediaCodec(codec) }
        }
    }

    fun setLoudnessTarget(sessionId: Int) {
        val current = tertiary as LoudnessCodecController?
        if (current != null) { current.close(); tertiary = null }
        val controller = LoudnessCodecController.create(sessionId, DirectExecutor.INSTANCE, LoudnessListener(this))
        tertiary = controller
        val iterator = (primary as HashSet<MediaCodec>).iterator()
        while (iterator.hasNext()) {
            // Codecs the new controller refuses are dropped from the set, leaving only attached
            // codecs there.
            if (!controller.addMediaCodec(iterator.next())) {
                iterator.remove()
            }
        }
    }

    fun resolveLocales(): LocaleListSnapshot {
        val localeList = LocaleList.getDefault()
        var cached: LocaleListSnapshot?
        synchronized(tertiary as SyncLock) {
            cached = secondary as LocaleListSnapshot?
            if (cached == null || localeList !== primary as LocaleList?) {
                val size = localeList.size()
                val locales = ArrayList<PlatformLocale>(size)
                for (index in 0 until size) locales.add(PlatformLocale(localeList.get(index)))
                val snapshot = LocaleListSnapshot(locales)
                primary = localeList
                secondary = snapshot
                return snapshot
            }
        }
        return cached!!
    }

    // ======= Emoji processing =======
    fun hasGlyph(sequence: CharSequence, start: Int, end: Int, metadata: EmojiMetadata): Boolean {
        // The low two bits cache the check: 0 means not checked, 1 means no glyph, 2 means has
        // glyph. Bit 4 is kept across updates.
        if (metadata.cacheFlags and 3 == 0) {
            val glyphChecker = tertiary as DefaultGlyphChecker
            val item = metadata.metadataItem()
            val offset = item.a(8)
            if (offset != 0) {
                (item.d as ByteBuffer).getShort(offset + item.a)
            }
            // A per-thread builder is reused so each check avoids a new allocation.
            val builderCache = DefaultGlyphChecker.builderCache
            if (builderCache.get() == null) builderCache.set(StringBuilder())
            val builder = builderCache.get() as StringBuilder
            builder.setLength(0)
            for (index in start until end) {
                builder.append(sequence[index])
            }
            val paint = glyphChecker.paint
            val text = builder.toString()
            PlatformInfo.level
            val hasGlyph = paint.hasGlyph(text)
            val keptFlags = metadata.cacheFlags and 4
            // For example, flags 4 with a glyph found become 6, and 6 and 3 equals 2, so the
            // method returns true.
            metadata.cacheFlags = if (hasGlyph) keptFlags or 2 else keptFlags or 1
        }
        return metadata.cacheFlags and 3 == 2
    }

    fun matchEmojiSequence(sequence: CharSequence, start: Int, end: Int, maxEmojiCount: Int, processAll: Boolean, callback: EmojiProcessCallback): Any? {
        val stateMachine = ProcessorStateMachine((secondary as MetadataRepository).root as MetadataNode)
        var index = start
        var codePoint = Character.codePointAt(sequence, index)
        var emojiCount = 0
        var keepGoing = true
        var sequenceStart = index
        // Stops at the end of the range, after maxEmojiCount emojis, or when the callback returns
        // false.
        while (index < end && emojiCount < maxEmojiCount && keepGoing) {
            val children = (stateMachine.currentNode as MetadataNode).children
            val next: MetadataNode? = if (children == null) null else children.get(codePoint) as MetadataNode?
            // 1: no match, restart after the sequence start; 2: keep reading; 3: emoji complete
            val action: Int
            // Outside a sequence, a code point with no child node means no match. Any other code
            // point starts a sequence at depth 1.
            if (stateMachine.state != 2) {
                if (next == null) {
                    stateMachine.reset()
                    action = 1
                } else {
                    stateMachine.state = 2
                    stateMachine.currentNode = next
                    stateMachine.depth = 1
                    action = 2
                }
            } else if (next != null) {
                stateMachine.currentNode = next
                stateMachine.depth++
                action = 2
            } else if (codePoint == 65038) {
                stateMachine.reset()
                action = 1
            } else if (codePoint != 65039) {
                val current = stateMachine.currentNode as MetadataNode
                if (current.metadata != null) {
                    // A single code point only counts when the state machine reports presentation
                    // default. Longer sequences count whenever their node has metadata.
                    if (stateMachine.depth == 1) {
                        if (!stateMachine.isPresentationDefault()) {
                            stateMachine.reset()
                            action = 1
                        } else {
                            stateMachine.flushNode = stateMachine.currentNode as MetadataNode
                            stateMachine.reset()
                            action = 3
                        }
                    } else {
                        stateMachine.flushNode = current
                        stateMachine.reset()
                        action = 3
                    }
                } else {
                    stateMachine.reset()
                    action = 1
                }
            } else {
                action = 2
            }
            stateMachine.lastCodePoint = codePoint
            when (action) {
                1 -> {
                    // After a failed match, scanning restarts one code point after the sequence
                    // start, not at the current index, so overlapping candidates are retried.
                    index = Character.charCount(Character.codePointAt(sequence, sequenceStart)) + sequenceStart
                    if (index < end) {
                        codePoint = Character.codePointAt(sequence, index)
                    }
                    sequenceStart = index
                }
                2 -> {
                    index += Character.charCount(codePoint)
                    if (index < end) {
                        codePoint = Character.codePointAt(sequence, index)
                    }
                }
                3 -> {
                    // Unless processAll is set, sequences the platform font can already draw are
                    // skipped. The start still moves past them.
                    if (processAll || !hasGlyph(sequence, sequenceStart, index, (stateMachine.flushNode as MetadataNode).metadata)) {
                        keepGoing = callback.handleEmoji(sequence, sequenceStart, index, (stateMachine.flushNode as MetadataNode).metadata)
                        emojiCount++
                    }
                    sequenceStart = index
                }
            }
        }
        // A sequence that is still open at the end of the range is flushed under the same rules as
        // one completed inside the loop.
        if (stateMachine.state == 2 && (stateMachine.currentNode as MetadataNode).metadata != null
            && (stateMachine.depth > 1 || stateMachine.isPresentationDefault()) && emojiCount < maxEmojiCount && keepGoing
            && (processAll || !hasGlyph(sequence, sequenceStart, index, (stateMachine.currentNode as MetadataNode).metadata))
        ) {
            callback.handleEmoji(sequence, sequenceStart, index, (stateMachine.currentNode as MetadataNode).metadata)
        }
        return callback.getResult()
    }

    // ======= URL template formatting =======
    fun formatMessage(count: Int, first: Long, second: Long, text: String): String {
        val literals = primary as ArrayList<String>
        val formats = tertiary as ArrayList<String>
        val identifiers = secondary as ArrayList<Int>
        val sb = StringBuilder()
        var index = 0
        // literals must hold one more entry than identifiers, and formats is indexed in step with
        // identifiers.
        while (index < identifiers.size) {
            sb.append(literals[index])
            // Identifier 1 inserts text, 2 inserts first, 3 inserts count and 4 inserts second.
            // Any other value adds only the literal. For example, literals "seg-", "-", ".ts",
            // identifiers 3 and 2, formats "%05d" and "%d", with count 7 and first 100, give
            // "seg-00007-100.ts".
            if (identifiers[index] == 1) sb.append(text)
            else if (identifiers[index] == 2) sb.append(String.format(java.util.Locale.US, formats[index], first))
            else if (identifiers[index] == 3) sb.append(String.format(java.util.Locale.US, formats[index], count))
            else if (identifiers[index] == 4) sb.append(String.format(java.util.Locale.US, formats[index], second))
            index++
        }
        sb.append(literals[index])
        return sb.toString()
    }

    // ======= Upload job scheduling =======
    fun scheduleUpload(transportContext: TransportContext, attemptNumber: Int, force: Boolean) {
        val config = tertiary as SchedulerConfig
        val context = primary as Context
        val serviceComponent = ComponentName(context, JobInfoSchedulerService::class.java)
        val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler
        // The job id is a checksum of the package name, backend name, priority and extras, so the
        // same context always maps to the same id, and scheduling it again replaces the pending
        // job.
        val checksum = Adler32()
        checksum.update(context.packageName.toByteArray(Charset.forName("UTF-8")))
        val backendName = transportContext.backendName
        checksum.update(backendName.toByteArray(Charset.forName("UTF-8")))
        val buffer = ByteBuffer.allocate(4)
        val priority = transportContext.priority
        // The priority enters the checksum as four big-endian bytes of its int mapping.
        checksum.update(buffer.putInt(PriorityMapping.toInt(priority)).array())
        val extras = transportContext.extras
        if (extras != null) { checksum.update(extras) }
        val jobId = checksum.value.toInt()
        // Unless forced, scheduling is skipped when a pending job with this id already has an
        // equal or higher attempt number. A lower attempt is replaced.
        if (!force) {
            for (pendingJob in jobScheduler.allPendingJobs) {
                val pendingAttempt = pendingJob.extras.getInt("attemptNumber")
                if (pendingJob.id == jobId) {
                    if (pendingAttempt >= attemptNumber) {
                        coil3.network.g_2.A("JobInfoScheduler", "Upload for context %s is already scheduled. Returning...", transportContext)
                        return
                    }
                    break
                }
            }
        }
        val cursor = (secondary as SQLiteEventStore).getDatabase().rawQuery(
            "SELECT next_request_ms FROM transport_contexts WHERE backend_name = ? and priority = ?",
            arrayOf(backendName, PriorityMapping.toInt(priority).toString())
        )
        val nextRequest: Long = try {
            // With no stored row for this backend and priority, the next request time is taken as
            // 0.
            if (cursor.moveToNext()) cursor.getLong(0) else 0L
        } finally {
            cursor.close()
        }
        val builder = JobInfo.Builder(jobId, serviceComponent)
        builder.setMinimumLatency(config.getScheduleDelay(priority, nextRequest, attemptNumber))
        val flags = (config.configs.get(priority) as ConfigValue).flags
        if (flags.contains(Flag.NETWORK_UNMETERED)) {
            // 2 requires an unmetered network, and 1 accepts any network.
            builder.setRequiredNetworkType(2)
        } else {
            builder.setRequiredNetworkType(1)
        }
        if (flags.contains(Flag.DEVICE_CHARGING)) {
            builder.setRequiresCharging(true)
        }
        if (flags.contains(Flag.DEVICE_IDLE)) {
            builder.setRequiresDeviceIdle(true)
        }
        val bundle = PersistableBundle()
        bundle.putInt("attemptNumber", attemptNumber)
        bundle.putString("backendName", backendName)
        bundle.putInt("priority", PriorityMapping.toInt(priority))
        if (extras != null) {
            // Extras are stored as Base64 with default flags because a PersistableBundle cannot
            // hold a byte array.
            bundle.putString("extras", Base64.encodeToString(extras, 0))
        }
        builder.setExtras(bundle)
        val logArgs = arrayOf<Any?>(transportContext, jobId, config.getScheduleDelay(priority, nextRequest, attemptNumber), nextRequest, attemptNumber)
        if (Log.isLoggable("TRuntime." + "JobInfoScheduler", 3)) {
            String.format("Scheduling upload for context %s with jobId=%d in %dms(Backend next call timestamp %d). Attempt %d", *logArgs)
        }
        jobScheduler.schedule(builder.build())
    }

    // ======= Constructors =======
    constructor(context: Context, gson: com.google.gson.g_2, appClientUserId: String) : this(null, null, null, 22) {
        primary = context
        secondary = gson
        tertiary = appClientUserId
    }

    /**
     * Builds parallel lists, one cue list and one copied style per entry, in entry order.
     */
    constructor(entries: List<*>) : this(null, null, null, 25) {
        tertiary = entries
        primary = ArrayList<CueList>(entries.size)
        secondary = ArrayList<Any?>(entries.size)
        for (index in entries.indices) {
            val cueLists = primary as ArrayList<CueList>
            val layout = (entries[index] as SubtitleEntry).layout
            cueLists.add(CueList(layout.c as List<*>))
            val style = (entries[index] as SubtitleEntry).style
            (secondary as ArrayList<Any?>).add(style.copy())
        }
    }

    constructor(provider: androidx.lifecycle.a0_2) : this(null, null, null, 10) {
        primary = androidx.lifecycle.z_2(provider)
        secondary = Handler()
    }

    constructor(logger: EventLogger) : this(null, null, null, 24) {
        val unit = TimeUnit.MILLISECONDS
        // A private object serves as the lock for awaitEvent.
        secondary = Any()
        primary = logger
    }

    constructor(callback: d0_2) : this(null, null, null, 11) {
        primary = callback
        secondary = androidx.recyclerview.widget.b_2(0)
        tertiary = ArrayList<View>()
    }

    constructor(factory: ExtractorsFactory) : this(null, null, null, 28) {
        primary = factory
    }

    constructor(context: Context, locationManager: LocationManager) : this(null, null, null, 27) {
        tertiary = androidx.compose.foundation.lazy.layout.b_2()
        primary = context
        secondary = locationManager
    }

    /**
     * The new spec takes the random id as its string id and the worker class name as its first
     * tag. Inputs default to the overwriting merger.
     */
    constructor(workerClass: Class<*>) : this(null, null, null, 13) {
        val tags = HashSet<String>()
        tertiary = tags
        primary = UUID.randomUUID()
        secondary = WorkSpec((primary as UUID).toString(), workerClass.name)
        tags.add(workerClass.name)
        (secondary as WorkSpec).inputMergerClassName = OverwritingInputMerger::class.java.name
    }

    constructor(repository: MetadataRepository, spanFactory: SpanFactory, glyphChecker: DefaultGlyphChecker, excludedSequences: Set<*>) : this(null, null, null, 15) {
        primary = spanFactory
        secondary = repository
        tertiary = glyphChecker
        // The repository and glyph checker must be assigned before this loop, because
        // matchEmojiSequence reads them. Each excluded sequence is matched with processAll set and
        // a limit of one emoji.
        if (!excludedSequences.isEmpty()) {
            for (codePoints in excludedSequences as Set<IntArray>) {
                val text = String(codePoints, 0, codePoints.size)
                val callback = ExclusionCallback(text)
                matchEmojiSequence(text, 0, text.length, 1, true, callback)
            }
        }
    }

    constructor(name: String) : this(null, null, null, 18) {
        // One node serves as both head and tail, and toString starts after it.
        val head = ValueHolder(10, false)
        secondary = head
        tertiary = head
        primary = name
    }

    constructor(stream: TrackedInputStream, parsers: ArrayList<*>, arrayPool: ArrayPool) : this(null, null, null, 3) {
        // Each argument is checked before it is stored, so a null fails before any slot is set.
        Preconditions.checkNotNull(arrayPool, "Argument must not be null")
        secondary = arrayPool
        Preconditions.checkNotNull(parsers, "Argument must not be null")
        tertiary = parsers
        primary = com.bumptech.glide.load.data.h(stream, arrayPool)
    }

    constructor(client: FrameClient) : this(null, null, null, 0) {
        primary = client
        secondary = Choreographer.getInstance()
        tertiary = FrameCallbackAdapter(this)
    }

    constructor(descriptor: ParcelFileDescriptor, parsers: ArrayList<*>, arrayPool: ArrayPool) : this(null, null, null, 4) {
        Preconditions.checkNotNull(arrayPool, "Argument must not be null")
        primary = arrayPool
        Preconditions.checkNotNull(parsers, "Argument must not be null")
        secondary = parsers
        tertiary = com.bumptech.glide.load.data.h(descriptor)
    }

    constructor(kind: Int) : this(null, null, null, kind) {
        when (kind) {
            7 -> {
                primary = NodeQueue(6)
                secondary = NodeQueue(6)
                tertiary = NodeQueue(6)
            }
            8 -> {
                primary = e0_2(16)
                l1_2.a
                secondary = x0_2()
                tertiary = SyncLock()
            }
            14 -> {
                primary = Collections.EMPTY_LIST
                // Both slots refer to the same empty list.
                secondary = primary
            }
            21 -> {
                val defaults = AudioParams.DEFAULT
                primary = HashSet<MediaCodec>()
                secondary = defaults
            }
            29 -> tertiary = SyncLock()
            else -> {
                l1_2.a
                primary = x0_2()
            }
        }
    }

    constructor(onDismiss: Function0<*>, properties: k0_2, state: DialogState) : this(null, null, null, 6) {
        primary = onDismiss
        secondary = properties
        tertiary = state
    }
}
