@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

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
import androidx.collection.LruCache as e0_2
import androidx.collection.MutableScatterMap as x0_2
import androidx.compose.foundation.text.a1_2
import androidx.compose.runtime.f2_2
import androidx.compose.ui.input.pointer.p_2
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.Invalidation as g0_2
import androidx.compose.ui.node.SortedSet as q3_2
import androidx.compose.ui.window.DialogProperties as k0_2
import androidx.lifecycle.ServiceLifecycleDispatcher.DispatchRunnable as c1_2
import androidx.lifecycle.Lifecycle.Event as o_2
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ChildHelper.Callback as d0_2
import androidx.recyclerview.widget.RecyclerView.LayoutParams as q0_2
import androidx.work.OverwritingInputMerger
import androidx.dynamicanimation.animation.AnimationHandler.AnimationCallbackDispatcher as FrameClient
import androidx.media3.exoplayer.mediacodec.LoudnessCodecController.LoudnessParameterUpdateListener as AudioParams
import bindings.ProviderBinding
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import androidx.media3.common.util.Assertions
import com.android.now.tellato.data.local.preferences.PreferenceKeyCollector as PreferenceValueCollector
import com.android.now.tellato.ui.screens.main.home.ContextBoundLambda
import com.bumptech.glide.load.ImageHeaderParser
import scheduling.JobInfoSchedulerService
import com.google.firebase.sessions.settings.s_2
import cues.CueList
import dialog.DialogState
import di.ValueProvider
import androidx.constraintlayout.core.parser.CLElement as Dimension
import androidx.constraintlayout.core.parser.CLString as Dimensions
import androidx.constraintlayout.core.parser.CLNumber as FixedDimension
import androidx.emoji2.text.DefaultGlyphChecker
import androidx.emoji2.text.TypefaceEmojiRasterizer as EmojiMetadata
import androidx.emoji2.text.EmojiProcessor.EmojiProcessCallback
import androidx.emoji2.text.EmojiSpan
import androidx.emoji2.text.EmojiProcessor.MarkExclusionCallback as ExclusionCallback
import androidx.emoji2.text.MetadataRepo.Node as MetadataNode
import androidx.emoji2.text.EmojiProcessor.ProcessorSm as ProcessorStateMachine
import encoding.PriorityMapping
import com.bumptech.glide.load.engine.Resource
import com.google.common.util.concurrent.MoreExecutors as DirectExecutor
import androidx.media3.extractor.DefaultExtractorInput
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.ImageHeaderParserUtils as HeaderParserUtils
import inject.Provider
import androidx.compose.ui.text.intl.LocaleList as LocaleListSnapshot
import androidx.compose.ui.text.intl.Locale as PlatformLocale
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
import com.bumptech.glide.load.ImageHeaderParser as HeaderParser
import com.bumptech.glide.load.Options as LoadOptions
import androidx.emoji2.text.MetadataRepo as MetadataRepository
import androidx.compose.ui.node.DepthSortedSet as NodeQueue
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import scheduling.ConfigValue
import scheduling.Flag
import scheduling.SchedulerConfig
import androidx.media3.extractor.ExtractorOutput
import androidx.media3.exoplayer.source.UnrecognizedInputFormatException
import androidx.emoji2.text.EmojiCompat.SpanFactory
import storage.EventStore
import storage.SQLiteEventStore
import com.google.common.base.MoreObjects.ToStringHelper.ValueHolder
import subtitles.SubtitleEntry
import androidx.compose.ui.text.platform.SynchronizedObject as SyncLock
import com.bumptech.glide.load.resource.transcode.GifDrawableBytesTranscoder as GifTranscoder
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import transport.TransportContext
import androidx.compose.ui.unit.Dp as DpValue
import androidx.media3.common.DataReader
import com.bumptech.glide.util.ByteBufferUtil
import com.bumptech.glide.util.Preconditions
import java.io.InputStream as TrackedInputStream
import androidx.work.impl.model.WorkSpec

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
    // Firebase's component factory, transport's provider and Crashlytics' analytics receiver and
    // logger are left off (no registry serves them); their methods stay.
    ResourceTranscoder<Drawable, ByteArray> {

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
    fun getChildCount(): Int = (primary as d0_2).childCount

    /**
     * Maps a logical index to a child offset in the view. Negative input and an index with no
     * matching offset below the child count both give -1.
     */
    fun getChildIndex(index: Int): Int {
        val bucket = secondary as androidx.recyclerview.widget.ChildHelper.Bucket
        if (index < 0) return -1
        val childCount = (primary as d0_2).childCount
        var offset = index
        while (offset < childCount) {
            // Each pass moves the offset forward by the remaining gap until the gap reaches zero.
            val diff = index - (offset - bucket.countOnesBefore(offset))
            if (diff == 0) {
                // At a matching offset, positions the bucket marks hidden are skipped, so
                // the result is the first offset after them.
                while (bucket.get(offset)) { offset++ }
                return offset
            }
            offset += diff
        }
        return -1
    }

    fun attachView(view: View, index: Int, hidden: Boolean) {
        val callback = primary as d0_2
        // A negative index appends after the last child. Otherwise the logical index is mapped
        // through the bucket first.
        val offset = if (index < 0) callback.childCount else getChildIndex(index)
        (secondary as androidx.recyclerview.widget.ChildHelper.Bucket).insert(offset, hidden)
        if (hidden) addHiddenView(view)
        callback.addView(view, offset)
    }

    fun detachViewAt(index: Int) {
        // The offset is resolved before the bucket is changed, so it still refers to the child
        // being detached.
        val offset = getChildIndex(index)
        (secondary as androidx.recyclerview.widget.ChildHelper.Bucket).remove(offset)
        (primary as d0_2).detachViewFromParent(offset)
    }

    /**
     * The index is logical and is mapped through getChildIndex. getChildView below takes a raw
     * offset instead.
     */
    fun getChildAtOffset(index: Int): View? {
        val offset = getChildIndex(index)
        return (primary as d0_2).getChildAt(offset)
    }

    fun getChildView(index: Int): View? {
        return (primary as d0_2).getChildAt(index)
    }

    fun addHiddenView(view: View) {
        (tertiary as ArrayList<View>).add(view)
        (primary as d0_2).onEnteredHiddenState(view)
    }

    fun removeHiddenView(view: View) {
        // Leave-hidden callbacks fire only for a view that was in the list, so repeated removals
        // are no-ops.
        if ((tertiary as ArrayList<View>).remove(view)) {
            (primary as d0_2).onLeftHiddenState(view)
        }
    }

    fun attachChildView(view: View, index: Int, params: ViewGroup.LayoutParams, hidden: Boolean) {
        val callback = primary as d0_2
        val offset = if (index < 0) callback.childCount else getChildIndex(index)
        (secondary as androidx.recyclerview.widget.ChildHelper.Bucket).insert(offset, hidden)
        if (hidden) addHiddenView(view)
        callback.attachViewToParent(view, offset, params)
    }

    /**
     * Child count minus the number of views in the hidden list.
     */
    fun getHiddenCount(): Int = (primary as d0_2).childCount - (tertiary as ArrayList<*>).size

    override fun toString(): String {
        when (kind) {
            11 -> return (secondary as androidx.recyclerview.widget.ChildHelper.Bucket).toString() + ", hidden list:" + (tertiary as ArrayList<*>).size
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
        val formats = com.google.common.collect.ImmutableList.builderWithExpectedSize<androidx.media3.extractor.SniffFailure>(count)
        // A single candidate is taken without sniffing, so a wrong format only shows up later when
        // it reads.
        if (extractors.size != 1) {
            for (extractor in extractors) {
                try {
                    // The finally block below still runs on break, so the peek position is reset
                    // for the chosen extractor too.
                    if (extractor.sniff(input)) { secondary = extractor; break }
                    formats.addAll(extractor.sniffFailureDetails)
                } catch (e: EOFException) {
                    // The extractor ran out of data while sniffing; try the next one.
                } finally {
                    // Sniffing may only peek. The read position must stay at the start unless an
                    // extractor has been chosen.
                    Assertions.checkState(secondary != null || input.position == position)
                    input.resetPeekPosition()
                }
            }
            if (secondary == null) {
                // The message lists every candidate extractor, joined with ", ".
                throw UnrecognizedInputFormatException(
                    "None of the available extractors ("
                        + com.google.common.base.Joiner.on(", ").join(com.google.common.collect.Lists.transform(com.google.common.collect.ImmutableList.copyOf(extractors)) { it.underlyingImplementation.javaClass.simpleName })
                        + ") could read the stream.",
                    Objects.requireNonNull(uri),
                    formats.build()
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
        return !(((primary as NodeQueue).set as q3_2<*>).isEmpty() && ((tertiary as NodeQueue).set as q3_2<*>).isEmpty()
            && ((secondary as NodeQueue).set as q3_2<*>).isEmpty())
    }

    fun isNodeTracked(node: LayoutNode): Boolean {
        // A node counts only when its i is set and it sits in the first or second queue.
        // Membership in the third queue is not checked.
        val isPlain = node.lookaheadRoot == null
        val isInPrimary = ((primary as NodeQueue).set as q3_2<*>).contains(node)
        val isInSecondary = ((secondary as NodeQueue).set as q3_2<*>).contains(node)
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
                if (node.lookaheadRoot != null) lookaheadQueue.add(node)
                else measureQueue.add(node)
            }
            g0_2.Placement -> {
                if (node.lookaheadRoot != null) lookaheadQueue.add(node)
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
        val runnable = c1_2(primary as androidx.lifecycle.LifecycleRegistry, event)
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
            return Dimensions.from(symbol)
        }
        Log.e("CCL", "DimensionDescription: Null value & symbol for " + (tertiary as String?) + ". Using WrapContent.")
        return Dimensions.from("wrap")
    }

    // ======= Work request building =======
    fun build(): androidx.work.WorkRequest {
        val id = primary as UUID
        val spec = secondary as WorkSpec
        val tags = tertiary as HashSet<String>
        val request = object : androidx.work.WorkRequest(id, spec, tags) {}
        val constraints = spec.constraints
        val hasConstraints = constraints.hasContentUriTriggers() || constraints.requiresBatteryNotLow() || constraints.requiresCharging() || constraints.requiresDeviceIdle()
        // An expedited spec may not carry any constraint counted in hasConstraints; the check runs
        // before any state changes.
        if ((secondary as WorkSpec).expedited && hasConstraints) {
            throw IllegalArgumentException("Expedited jobs only support network and storage constraints")
        }
        // After building, a new id and a copy of the spec under it replace the slots. The returned
        // request keeps the original spec and id, and later edits to this builder go to the copy.
        primary = UUID.randomUUID()
        secondary = WorkSpec((primary as UUID).toString(), secondary as WorkSpec)
        return request
    }

    // ======= Analytics event waiting =======
    fun onEvent(bundle: Bundle, name: String) {
        val latch = tertiary as CountDownLatch?
        if (latch != null && "_ae" == name) {
            latch.countDown()
        }
    }

    fun awaitEvent(bundle: Bundle) {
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
    fun get(): Any {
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
                    kotlinx.coroutines.CoroutineScope(blockingDispatcher),
                    ContextBoundLambda(appContext, 2)
                )
            }
            else -> {
                val context = (primary as Provider).get() as CoroutineContext
                val settings = (secondary as Provider).get() as com.google.firebase.sessions.g1_2
                val dataStore = (tertiary as ValueProvider).get() as androidx.datastore.core.DataStore<*>
                return s_2(context, settings, dataStore)
            }
        }
    }

    // ======= Image decoding =======
    override fun transcode(resource: Resource<Drawable>, options: LoadOptions): Resource<ByteArray>? {
        val drawable = resource.get() as Drawable
        // A bitmap is wrapped with the pool and passed on. A GIF goes to the GIF transcoder, and
        // any other drawable gives null.
        if (drawable is BitmapDrawable) {
            return (secondary as ResourceTranscoder<android.graphics.Bitmap, ByteArray>).transcode(BitmapResource.obtain(drawable.bitmap, primary as BitmapPool)!!, options)
        }
        if (drawable is GifDrawable) {
            return (tertiary as GifTranscoder).transcode(resource as Resource<GifDrawable>, options)
        }
        return null
    }

    fun decodeBitmap(options: BitmapFactory.Options): Bitmap? {
        return when (kind) {
            2 -> {
                // The buffer is rewound first so every decode starts at position 0.
                val buffer = ByteBufferUtil.rewind(primary as ByteBuffer)
                BitmapFactory.decodeStream(ByteBufferUtil.toStream(buffer), null, options)
            }
            3 -> {
                val stream = (primary as com.bumptech.glide.load.data.InputStreamRewinder).bufferedStream as RecyclableBufferedInputStream
                // The stream is reset before each decode so type sniffing and repeated decodes all
                // start from the same mark.
                stream.reset()
                BitmapFactory.decodeStream(stream, null, options)
            }
            else -> {
                BitmapFactory.decodeFileDescriptor((tertiary as com.bumptech.glide.load.data.ParcelFileDescriptorRewinder).rewindAndGet().fileDescriptor, null, options)
            }
        }
    }

    @Throws(IOException::class)
    fun getImageType(): ImageHeaderParser.ImageType {
        when (kind) {
            2 -> return HeaderParserUtils.getType(secondary as List<HeaderParser>, ByteBufferUtil.rewind(primary as ByteBuffer))
            3 -> {
                val parsers = tertiary as List<HeaderParser>
                val stream = (primary as com.bumptech.glide.load.data.InputStreamRewinder).bufferedStream as RecyclableBufferedInputStream
                stream.reset()
                return HeaderParserUtils.getType(parsers, stream, secondary as ArrayPool)
            }
            else -> {
                val parsers = secondary as List<HeaderParser>
                val rewinder = tertiary as com.bumptech.glide.load.data.ParcelFileDescriptorRewinder
                val arrayPool = primary as ArrayPool
                val size = parsers.size
                for (index in 0 until size) {
                    val parser = parsers[index]
                    var stream: RecyclableBufferedInputStream? = null
                    // Each parser gets a fresh stream over the descriptor. The stream is released
                    // on both success and failure.
                    val type = try {
                        stream = RecyclableBufferedInputStream(FileInputStream(rewinder.rewindAndGet().fileDescriptor), arrayPool)
                        parser.getType(stream)
                    } catch (e: Throwable) {
                        if (stream != null) { stream.release() }
                        rewinder.rewindAndGet()
                        throw e
                    }
                    stream!!.release()
                    rewinder.rewindAndGet()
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
            12 -> (primary as Flow<Any?>).collect { collector.emit(androidx.room.util.performSuspending(secondary as androidx.room.RoomDatabase, true, false, tertiary as (androidx.sqlite.SQLiteConnection) -> Any?)) }
            else -> (primary as Flow<Any?>).collect(PreferenceValueCollector(collector, secondary as androidx.datastore.preferences.core.Preferences.Key<Any?>, tertiary))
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
        val controller = LoudnessCodecController.create(sessionId, DirectExecutor.directExecutor(), object : LoudnessCodecController.OnLoudnessCodecUpdateListener {
            override fun onLoudnessCodecUpdate(codec: MediaCodec, parameters: Bundle) = (secondary as AudioParams).onLoudnessParameterUpdate(parameters)
        })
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
        if (metadata.mCache and 3 == 0) {
            val glyphChecker = tertiary as DefaultGlyphChecker
            val item = metadata.getMetadataItem()
            val offset = item.__offset(8)
            if (offset != 0) {
                (item.bb as ByteBuffer).getShort(offset + item.bb_pos)
            }
            // A per-thread builder is reused so each check avoids a new allocation.
            val builderCache = DefaultGlyphChecker.sStringBuilder
            if (builderCache.get() == null) builderCache.set(StringBuilder())
            val builder = builderCache.get() as StringBuilder
            builder.setLength(0)
            for (index in start until end) {
                builder.append(sequence[index])
            }
            val paint = glyphChecker.mTextPaint
            val text = builder.toString()
            android.os.Build.VERSION.SDK_INT
            val hasGlyph = paint.hasGlyph(text)
            val keptFlags = metadata.mCache and 4
            // For example, flags 4 with a glyph found become 6, and 6 and 3 equals 2, so the
            // method returns true.
            metadata.mCache = if (hasGlyph) keptFlags or 2 else keptFlags or 1
        }
        return metadata.mCache and 3 == 2
    }

    fun matchEmojiSequence(sequence: CharSequence, start: Int, end: Int, maxEmojiCount: Int, processAll: Boolean, callback: EmojiProcessCallback<*>): Any? {
        val stateMachine = ProcessorStateMachine((secondary as MetadataRepository).rootNode as MetadataNode, false, null)
        var index = start
        var codePoint = Character.codePointAt(sequence, index)
        var emojiCount = 0
        var keepGoing = true
        var sequenceStart = index
        // Stops at the end of the range, after maxEmojiCount emojis, or when the callback returns
        // false.
        while (index < end && emojiCount < maxEmojiCount && keepGoing) {
            val children = (stateMachine.mCurrentNode as MetadataNode).mChildren
            val next: MetadataNode? = if (children == null) null else children.get(codePoint) as MetadataNode?
            // 1: no match, restart after the sequence start; 2: keep reading; 3: emoji complete
            val action: Int
            // Outside a sequence, a code point with no child node means no match. Any other code
            // point starts a sequence at depth 1.
            if (stateMachine.mState != 2) {
                if (next == null) {
                    stateMachine.reset()
                    action = 1
                } else {
                    stateMachine.mState = 2
                    stateMachine.mCurrentNode = next
                    stateMachine.mCurrentDepth = 1
                    action = 2
                }
            } else if (next != null) {
                stateMachine.mCurrentNode = next
                stateMachine.mCurrentDepth++
                action = 2
            } else if (codePoint == 65038) {
                stateMachine.reset()
                action = 1
            } else if (codePoint != 65039) {
                val current = stateMachine.mCurrentNode as MetadataNode
                if (current.data != null) {
                    // A single code point only counts when the state machine reports presentation
                    // default. Longer sequences count whenever their node has metadata.
                    if (stateMachine.mCurrentDepth == 1) {
                        if (!stateMachine.shouldUseEmojiPresentationStyleForSingleCodepoint()) {
                            stateMachine.reset()
                            action = 1
                        } else {
                            stateMachine.mFlushNode = stateMachine.mCurrentNode as MetadataNode
                            stateMachine.reset()
                            action = 3
                        }
                    } else {
                        stateMachine.mFlushNode = current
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
            stateMachine.mLastCodepoint = codePoint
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
                    if (processAll || !hasGlyph(sequence, sequenceStart, index, (stateMachine.mFlushNode as MetadataNode).data)) {
                        keepGoing = callback.handleEmoji(sequence, sequenceStart, index, (stateMachine.mFlushNode as MetadataNode).data)
                        emojiCount++
                    }
                    sequenceStart = index
                }
            }
        }
        // A sequence that is still open at the end of the range is flushed under the same rules as
        // one completed inside the loop.
        if (stateMachine.mState == 2 && (stateMachine.mCurrentNode as MetadataNode).data != null
            && (stateMachine.mCurrentDepth > 1 || stateMachine.shouldUseEmojiPresentationStyleForSingleCodepoint()) && emojiCount < maxEmojiCount && keepGoing
            && (processAll || !hasGlyph(sequence, sequenceStart, index, (stateMachine.mCurrentNode as MetadataNode).data))
        ) {
            callback.handleEmoji(sequence, sequenceStart, index, (stateMachine.mCurrentNode as MetadataNode).data)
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

    constructor(provider: androidx.lifecycle.LifecycleOwner) : this(null, null, null, 10) {
        primary = androidx.lifecycle.LifecycleRegistry(provider)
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
        secondary = androidx.recyclerview.widget.ChildHelper.Bucket()
        tertiary = ArrayList<View>()
    }

    constructor(factory: ExtractorsFactory) : this(null, null, null, 28) {
        primary = factory
    }

    constructor(context: Context, locationManager: LocationManager) : this(null, null, null, 27) {
        tertiary = androidx.appcompat.app.TwilightManager.TwilightState()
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
        val head = ValueHolder()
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
        primary = com.bumptech.glide.load.data.InputStreamRewinder(stream, arrayPool)
    }

    constructor(client: FrameClient) : this(null, null, null, 0) {
        primary = client
        secondary = Choreographer.getInstance()
        tertiary = Choreographer.FrameCallback { (primary as FrameClient).dispatchAnimationFrame() }
    }

    constructor(descriptor: ParcelFileDescriptor, parsers: ArrayList<*>, arrayPool: ArrayPool) : this(null, null, null, 4) {
        Preconditions.checkNotNull(arrayPool, "Argument must not be null")
        primary = arrayPool
        Preconditions.checkNotNull(parsers, "Argument must not be null")
        secondary = parsers
        tertiary = com.bumptech.glide.load.data.ParcelFileDescriptorRewinder(descriptor)
    }

    constructor(kind: Int) : this(null, null, null, kind) {
        when (kind) {
            7 -> {
                primary = NodeQueue(false)
                secondary = NodeQueue(false)
                tertiary = NodeQueue(false)
            }
            8 -> {
                primary = e0_2<Any, Any>(16)
                secondary = x0_2<Any, Any>()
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
                primary = x0_2<Any, Any>()
            }
        }
    }

    constructor(onDismiss: Function0<*>, properties: k0_2, state: DialogState) : this(null, null, null, 6) {
        primary = onDismiss
        secondary = properties
        tertiary = state
    }
}
