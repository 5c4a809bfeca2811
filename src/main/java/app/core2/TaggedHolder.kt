/*
 * Wraps one object of many possible types in a single class: each constructor stores that object
 * in value and a numeric tag in kind, and each method casts value to the type it needs. A method
 * therefore works only on an instance built by the matching constructor; any other instance fails
 * with a ClassCastException, because no method checks kind first. The Context constructor also
 * builds a shared FeedListCallback in the companion's config and hooks a block listener into
 * MonitorRegistry and the main looper's message printer. getInstance keeps one such Context-built
 * instance per process. The listener overrides read their host from value: a cascading menu popup,
 * a Toolbar, a support open helper, or the drama play activity.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.core2

import android.content.ClipData
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.util.Printer
import android.view.ContentInfo
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.d0_2
import androidx.compose.ui.input.pointer.p_2
import androidx.compose.ui.input.pointer.PointerInputChange as w_2
import androidx.compose.ui.input.pointer.PointerInputChangeEventProducer.PointerInputData as x_2
import androidx.compose.ui.input.pointer.PointerInputEventData as y_2
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.text.input.u_2
import androidx.core.view.MenuProvider as q_2
import androidx.datastore.core.ReadException as a2_2
import androidx.datastore.core.State as m2_2
import androidx.datastore.core.UnInitialized as o2_2
import androidx.lifecycle.x0_2
import com.android.now.tellato.data.resource.control.DramaDetailData
import com.android.now.tellato.ui.components.drama.PlaybackLogMessage
import com.android.now.tellato.ui.components.play.CustomOverlayView
import com.android.now.tellato.ui.screens.drama.PlayBeginBackgroundTask
import com.android.now.tellato.ui.screens.drama.PlayBeginMainTask
import com.android.now.tellato.ui.screens.drama.PlayEndTask
import com.android.now.tellato.ui.screens.drama.TXDramaPlayActivity
import com.android.now.tellato.ui.screens.drama.updateProgress
import com.android.now.shortdrama.ui.screens.drama.PlayIntervalSaver
import com.google.firebase.sessions.l0_2
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXVodPlayer
import ig.t1_2
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Field
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import androidx.appcompat.view.menu.MenuBuilder as l_2
import android.view.MenuItem as n_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.i
import kotlinx.coroutines.h0_2
import kotlinx.coroutines.Dispatchers as u0_2
import org.json.JSONObject
import androidx.compose.ui.input.pointer.PointerInputEvent as c0_2

/**
 * Each interface needs a different value: hover callbacks need a CascadingMenuPopup, the menu
 * callbacks a Toolbar, open() a SupportSQLiteOpenHelper, and the player callbacks a
 * TXDramaPlayActivity.
 */
class TaggedHolder : ITXVodPlayListener, androidx.appcompat.widget.MenuItemHoverListener, androidx.appcompat.view.menu.MenuBuilder.Callback,
    androidx.sqlite.SQLiteDriver {
    /**
     * Kind 29 is the shape open() expects, with the helper's configured name checked against every
     * requested file.
     */
    constructor(openHelper: androidx.sqlite.db.SupportSQLiteOpenHelper) {
        kind = 29
        value = openHelper
    }

    /**
     * Besides wrapping the context, this writes the companion's config, so each construction
     * replaces the previously shared FeedListCallback.
     */
    constructor(context: Context) {
        kind = 0
        value = AppContextHolder(context)
        val cfg = FeedListCallback()
        cfg.state = 0
        cfg.threshold = 200
        cfg.startTime = -1L
        cfg.endTime = -1L
        cfg.lastIndex = -1
        cfg.lastTime = -1L
        cfg.started = false
        config = cfg
        // started was set to false just above, so this block runs on every construction and
        // threshold always ends at 300.
        if (!cfg.started) {
            cfg.started = true
            cfg.threshold = 300
            val sampler = u_2(2, 0.toByte())
            sampler.e = ArrayList()
            sampler.b = 100
            cfg.sampler = sampler
            val listener = BlockListener()
            listener.injector = cfg
            listener.active = false
            cfg.listener = listener
            // MonitorRegistry.installed is a static flag, so only the first construction in the
            // process creates the DispatchListener; later ones only add their BlockListener to the
            // registry.
            if (!MonitorRegistry.installed) {
                MonitorRegistry.installed = true
                MonitorRegistry.dispatchListener = DispatchListener()
                // t1_2.c works as a one-time guard here: once it is true, t1_2.b is reused instead
                // of being built again.
                if (!t1_2.c) {
                    t1_2.c = true
                    val looperPrinter = LooperPrinter()
                    looperPrinter.printers = ArrayList()
                    ArrayList<Any>()
                    looperPrinter.listeners = ArrayList()
                    looperPrinter.hasListeners = false
                    t1_2.b = looperPrinter
                    // Keep whatever printer the main looper already had so it still receives messages
                    var original: Printer? = null
                    try {
                        // mLogging is read by reflection because Looper has no public getter for
                        // its current printer; any failure leaves original null, and only the new
                        // printer is used.
                        val declaredField: Field = Class.forName("android.os.Looper").getDeclaredField("mLogging")
                        declaredField.isAccessible = true
                        original = declaredField.get(Looper.getMainLooper()) as Printer?
                    } catch (e: Exception) {
                    }
                    if (original != null) {
                        t1_2.b.printers.add(original)
                    }
                    // The combined printer is attached to the main looper only when
                    // com.apmps.insight.h.j is true; otherwise it is built and collects listeners
                    // but receives no messages.
                    if (com.apmps.insight.h.j) {
                        Looper.getMainLooper().setMessageLogging(t1_2.b)
                    }
                }
                val dispatchListener = MonitorRegistry.dispatchListener
                // The contains check stops the same DispatchListener from being added twice, and
                // hasListeners is set only once a listener is present.
                if (dispatchListener != null && !t1_2.b.listeners.contains(dispatchListener)) {
                    t1_2.b.listeners.add(dispatchListener)
                    t1_2.b.hasListeners = true
                }
            }
            val blockListener = cfg.listener
            val registry = MonitorRegistry.listeners
            // Locks the registry list itself, so any other code that changes it must synchronize
            // on the same list.
            synchronized(registry) {
                registry.add(blockListener)
            }
            p3.b_2.d(p3.b_2.e())
        }
    }

    /**
     * Fixed for the instance's life; only toString and get branch on it, and every other method
     * trusts the caller to have chosen the right constructor.
     */
    @JvmField
    val kind: Int

    /**
     * Holds the wrapped object; it stays null for the (kind, flag) constructor and for constructor
     * kinds whose branch sets nothing.
     */
    @JvmField
    var value: Any? = null

    /**
     * flag is not read, and value stays null, so any method that casts value fails on such an
     * instance.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * readCachedSettings later reads this file; it may not exist yet, which that method reports as
     * null.
     */
    constructor(fileStore: com.google.firebase.crashlytics.internal.persistence.FileStore) {
        kind = 28
        value = File(fileStore.filesDir, "com.crashlytics.settings.json")
    }

    /**
     * Backs d, j, a, getSource and the ContentInfoCompat form of toString.
     */
    constructor(info: ContentInfo) {
        kind = 9
        value = info
    }

    /**
     * The kind picks the stored object: for example 7 gives the LongSparseArray that
     * buildPointerEvent needs, 25 gives the map that lookup reads, and any unlisted kind such as 0
     * or 11 gives the 16-slot MutableVector that cancelAll and resumeAll use.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            7 -> value = androidx.collection.LongSparseArray<x_2>()
            // The animated decoder factory is chosen on API 28 and later, and the GIF factory on
            // older devices.
            8 -> value = if (Build.VERSION.SDK_INT >= 28) coil3.gif.AnimatedImageDecoder.Factory() else coil3.gif.GifDecoder.Factory()
            10 -> value = i.b(o2_2)
            12 -> value = lazy(d0_2(4))
            15 -> value = HashMap<Any?, Any?>()
            25 -> value = ConcurrentHashMap<Any, Any>(16)
            else -> value = androidx.compose.runtime.collection.MutableVector(
                arrayOfNulls<androidx.compose.foundation.gestures.ContentInViewNode.Request>(16), 0
            )
        }
    }

    /**
     * No check ties kind to value's type; the caller must pair them so that later casts succeed.
     */
    constructor(value: Any?, kind: Int) {
        this.kind = kind
        this.value = value
    }

    /**
     * Copies each header's values into a new mutable list, so setCacheControl can replace entries
     * without changing the NetworkHeaders passed in.
     */
    constructor(headers: coil3.network.NetworkHeaders) {
        kind = 13
        val map = LinkedHashMap<Any?, MutableList<Any?>>()
        for (entry in headers.asMap().entries) {
            map[entry.key] = (entry.value as Collection<*>).toMutableList()
        }
        value = map
    }

    /**
     * Builds one array of arcs per segment between consecutive time points: times of size 3 gives
     * 2 segments, and each points row must have at least as many entries as times.
     */
    constructor(modes: IntArray, times: FloatArray, points: Array<FloatArray>) {
        kind = 3
        val segmentCount = times.size - 1
        val segments = arrayOfNulls<Array<androidx.compose.animation.core.ArcSpline.Arc?>>(segmentCount)
        // mode carries over between segments, so mode code 3 flips it relative to the last flip:
        // codes [3, 3, 3] give arc modes 2, 1, 2.
        var mode = 1
        var arcMode = 1
        for (index in 0 until segmentCount) {
            when (modes[index]) {
                // Codes 0, 4 and 5 set the arc mode without touching mode, and an unknown code
                // keeps the previous segment's arc mode.
                0 -> arcMode = 3
                1 -> {
                    mode = 1
                    arcMode = mode
                }
                2 -> {
                    mode = 2
                    arcMode = mode
                }
                3 -> {
                    // Alternates between the two arc directions
                    mode = if (mode != 1) 1 else 2
                    arcMode = mode
                }
                4 -> arcMode = 4
                5 -> arcMode = 5
            }
            val start = points[index]
            val end = points[index + 1]
            val startTime = times[index]
            val endTime = times[index + 1]
            // Each arc takes a pair of coordinates: a row of 4 values gives 2 arcs, built from (0,
            // 1) and (2, 3) of the start and end rows.
            val arcCount = start.size % 2 + start.size / 2
            val arcs = arrayOfNulls<androidx.compose.animation.core.ArcSpline.Arc>(arcCount)
            for (arc in 0 until arcCount) {
                val offset = arc * 2
                arcs[arc] = androidx.compose.animation.core.ArcSpline.Arc(
                    arcMode, startTime, endTime, start[offset], start[offset + 1], end[offset], end[offset + 1]
                )
            }
            segments[index] = arcs
        }
        value = segments
    }

    constructor(
        connectTimeout: Int,
        readTimeout: Int,
        writeTimeout: Int,
        pingInterval: Int,
        retryOnFailure: Boolean,
        fastFallback: Boolean,
        routeDatabase: okhttp3.internal.connection.RouteDatabase
    ) {
        kind = 22
        val taskRunner = okhttp3.internal.concurrent.TaskRunner.INSTANCE
        // OkHttp 5's pool takes its route planner's timeouts, retry, fast fallback and route
        // database here; the build's OkHttp 4.12 pool takes them per call, with the pool's defaults.
        val delegate = okhttp3.internal.connection.RealConnectionPool(taskRunner, 5, 5L, TimeUnit.MINUTES)
        value = delegate
    }

    constructor(schemeId: UUID?, version: Int, data: ByteArray?, keyIds: Array<UUID>?) {
        kind = 23
        value = schemeId
    }

    constructor(threadFactory: java.util.concurrent.ThreadFactory) {
        kind = 27
        // Works like a cached pool: it has no core threads and no thread limit, idle threads end
        // after 60 seconds, and the SynchronousQueue hands each task straight to an idle thread or
        // to a new one.
        value = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue(), threadFactory)
    }

    /**
     * Clears all pending hover work, finds the hovered menu among the showing menus, and schedules
     * the submenu switch 200 ms later with the menu as token, so onItemHoverExit can cancel just
     * that runnable.
     */
    override fun onItemHoverEnter(menu: l_2, item: n_2) {
        val host = value as androidx.appcompat.view.menu.CascadingMenuPopup
        val queue = host.mSubMenuHoverHandler
        // A null token removes every pending callback and message on the handler, not only the
        // ones for this menu.
        queue.removeCallbacksAndMessages(null)
        val list = host.mShowingMenus
        var currentKey = -1
        var offset = 0
        val size = list.size
        while (offset < size) {
            if (menu === (list[offset] as androidx.appcompat.view.menu.CascadingMenuPopup.CascadingMenuInfo).menu) {
                currentKey = offset
                break
            }

            offset++
        }
        // A menu that is no longer showing gets no delayed action.
        if (currentKey == -1) {
            return
        }
        val nextKey = currentKey + 1
        // The entry after the hovered menu is the one nested inside it; it is null when the
        // hovered menu is the innermost.
        val nextEntry = if (nextKey < list.size) list[nextKey] as androidx.appcompat.view.menu.CascadingMenuPopup.CascadingMenuInfo else null
        queue.postAtTime(
            // CascadingMenuPopup's own hover runnable (an unnamed class of appcompat): closes the next
            // menu, then opens the item's submenu.
            Runnable {
                if (nextEntry != null) {
                    // The flag is raised only around this close call and is cleared straight after
                    // it.
                    host.mShouldCloseImmediately = true
                    nextEntry.menu.close(false)
                    host.mShouldCloseImmediately = false
                }
                if (item.isEnabled && item.hasSubMenu()) menu.performItemAction(item, 4)
            },
            menu, SystemClock.uptimeMillis() + 200L
        )
    }

    /**
     * Always returns true, whatever the kind or value.
     */
    fun l(): Boolean {
        return true
    }

    /**
     * This method and the three after it need a kind 9 instance; a() returns the stored
     * ContentInfo itself.
     */
    fun d(): ClipData? {
        return (value as ContentInfo).clip
    }

    fun j(): Int {
        return (value as ContentInfo).flags
    }

    fun a(): ContentInfo? {
        return value as ContentInfo
    }

    fun getSource(): Int {
        return (value as ContentInfo).source
    }

    /**
     * Reads two bytes big-endian, because Kotlin evaluates the left i() first: bytes 0xFF then
     * 0xD8 give 0xFFD8 (65496).
     */
    @Throws(IOException::class)
    fun b(): Int {
        return (i().toInt() shl 8) or i().toInt()
    }

    @Throws(IOException::class)
    fun h(bytes: ByteArray, count: Int): Int {
        val stream = value as InputStream
        var total = 0
        var read = 0
        while (total < count) {
            read = stream.read(bytes, total, count - total)
            if (read == -1) break
            total += read
        }

        if (total == 0 && read == -1) {
            throw com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser.Reader.EndOfFileException()
        }

        return total
    }

    @Throws(IOException::class)
    fun i(): Short {
        val read = (value as InputStream).read()
        if (read == -1) {
            throw com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser.Reader.EndOfFileException()
        }
        return read.toShort()
    }

    /**
     * Returns null both when the file is missing and when reading or JSON parsing fails, so
     * callers cannot tell these cases apart. The isLoggable results are discarded.
     */
    fun readCachedSettings(): JSONObject? {
        Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)
        var stream: FileInputStream? = null
        try {
            val file = value as File
            if (!file.exists()) {
                Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)
                return null
            }
            stream = FileInputStream(file)
            return JSONObject(com.google.firebase.crashlytics.internal.common.CommonUtils.streamToString(stream))
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
            return null
        } finally {
            // Closes the stream quietly, also when it was never opened
            com.google.firebase.crashlytics.internal.common.CommonUtils.closeOrLog(stream, "Error while closing settings cache file.")
        }
    }

    /**
     * Only kind 9 has its own text; every other kind uses Object's default form.
     */
    override fun toString(): String {
        return when (kind) {
            9 -> {
                "ContentInfoCompat{${value as ContentInfo}}"
            }

            else -> {
                super.toString()
            }
        }
    }

    /**
     * Removes only work posted with this menu as token, which is the delayed runnable from
     * onItemHoverEnter.
     */
    override fun onItemHoverExit(menu: l_2, item: MenuItem) {
        val host = value as androidx.appcompat.view.menu.CascadingMenuPopup
        val queue = host.mSubMenuHoverHandler
        queue.removeCallbacksAndMessages(menu)
    }

    /**
     * Does nothing while the overflow menu is open; otherwise every registered provider gets
     * onPrepareMenu. Iterating the CopyOnWriteArrayList walks a snapshot, so providers added or
     * removed during the loop cause no ConcurrentModificationException.
     */
    override fun onMenuModeChange(menu: l_2) {
        val host = value as Toolbar
        val actionMenuPresenter = host.mMenuView.mPresenter
        if (actionMenuPresenter != null && actionMenuPresenter.isOverflowMenuShowing()) {
            return
        }
        val registry = host.mMenuHostHelper.mMenuProviders
        for (listener in registry as CopyOnWriteArrayList<q_2>) {
            listener.onPrepareMenu(menu)
        }
    }

    /**
     * Kind 16 resolves through l0_2.a from the stored flow's field, and every other kind returns
     * h7.g_2's d field; a null d throws NullPointerException from requireNonNull.
     */
    fun get(): Any? {
        when (kind) {
            16 -> {
                val firebaseApp = (value as kotlinx.coroutines.flow.j_2).c as sf.h
                return l0_2.a(firebaseApp)
            }

            else -> {
                val provided = (value as h7.g_2).d as yg.f_2
                java.util.Objects.requireNonNull(provided)
                return provided
            }
        }
    }

    /**
     * Copies every continuation into an array before cancelling any, so the cancel loop does not
     * read the vector while cancellation is in progress.
     */
    fun cancelAll(cause: CancellationException?) {
        val host = value as androidx.compose.runtime.collection.MutableVector<*>
        val size = host.size

        val continuations = arrayOfNulls<kotlinx.coroutines.CancellableContinuation<Unit>>(size)
        var i = 0
        for (i2 in 0 until size) {
            val request = host.content[i2] as androidx.compose.foundation.gestures.ContentInViewNode.Request
            continuations[i2] = request.continuation
        }
        while (i < size) {
            continuations[i]!!.cancel(cause)
            i++
        }
        // After every request is cancelled, the vector is expected to be empty; any request left
        // in it leads to the illegal-state error.
        if (host.size == 0) {
            return
        }
        androidx.compose.foundation.internal.throwIllegalStateException("uncancelled requests present")
    }

    /**
     * A helper with no name is in-memory and accepts only ":memory:". A named helper accepts the
     * same path or the same last path segment, so "app.db" matches "/data/x/databases/app.db" but
     * rejects "other.db".
     */
    override fun open(fileName: String): androidx.sqlite.SQLiteConnection {
        val openHelper = value as androidx.sqlite.db.SupportSQLiteOpenHelper
        val databaseName = openHelper.databaseName
        if (databaseName == null) {
            if (fileName != ":memory:") {
                val message = "This driver is configured to open an in-memory database but a file-based named '" +
                    fileName + "' was requested."
                throw IllegalArgumentException(message)
            }
        } else if (databaseName != fileName &&
            databaseName.substringAfterLast('/') != fileName.substringAfterLast('/')
        ) {
            val message = "This driver is configured to open a database named '" + openHelper.databaseName +
                "' but '" + fileName + "' was requested."
            throw IllegalArgumentException(message)
        }
        // Each connection wraps the helper's writable database.
        return androidx.room.driver.SupportSQLiteConnection(openHelper.writableDatabase)
    }

    /**
     * Always reports the item as not handled, so the selection goes on to other handlers.
     */
    override fun onMenuItemSelected(menu: l_2, item: MenuItem): Boolean {
        value as Toolbar
        return false
    }

    @Throws(IOException::class)
    fun skip(count: Long): Long {
        val host = value as InputStream
        if (count < 0L) {
            return 0L
        }
        var remaining = count
        while (remaining > 0L) {
            val skipped = host.skip(remaining)
            if (skipped <= 0L) {
                // skip() made no progress; read a single byte to detect the end of the stream
                if (host.read() == -1) {
                    break
                }
                remaining--
            } else {
                remaining -= skipped
            }
        }
        return count - remaining
    }

    /**
     * Two-level lookup on a kind 25 instance: descriptor to an inner map, then key to the cached
     * value; it gives null if either level is missing.
     */
    fun lookup(
        descriptor: kotlinx.serialization.descriptors.SerialDescriptor,

        key: kotlinx.serialization.json.internal.DescriptorSchemaCache.Key<*>
    ): Any? {
        val map = (value as ConcurrentHashMap<*, *>)[descriptor] as Map<*, *>?
        return map?.get(key)
    }

    /**
     * Turns raw pointer data into changes that carry each pointer's previous state, kept in value
     * between calls and keyed by pointer id.
     */
    fun buildPointerEvent(pointerInput: c0_2, view: AndroidComposeView): androidx.compose.ui.input.pointer.InternalPointerEvent {
        val previous = value as androidx.collection.LongSparseArray<x_2>
        val changes = androidx.collection.LongSparseArray<w_2>((pointerInput.pointers as List<*>).size)
        val list = pointerInput.pointers as List<*>
        var i = 0
        val len = list.size
        while (i < len) {
            val item = list[i] as y_2
            val id = item.id.value
            val old = previous.get(id)
            val previousTime: Long
            val previousPosition: androidx.compose.ui.geometry.Offset
            val previousDown: Boolean
            // A pointer with no stored state is reported with its own time and position and
            // previousDown false, so it reads as a new press.
            if (old == null) {
                previousTime = item.uptime
                previousPosition = item.position
                previousDown = false
            } else {
                previousTime = old.uptime
                previousDown = old.down
                // The stored screen position is turned back into view-local coordinates, so the
                // previous position is right even if the view has moved since the last event.
                previousPosition = view.screenToLocal(old.positionOnScreen)
            }

            changes.put(
                item.id.value,
                w_2(
                    item.id,
                    item.uptime,
                    item.position,
                    item.down,
                    item.pressure,
                    previousTime,
                    previousPosition,
                    previousDown,
                    false,
                    item.type,
                    item.historical,
                    item.scrollDelta,
                    item.originalEventPosition
                )
            )
            // Only pointers still down are remembered; lifting one drops its entry, so its id
            // starts fresh next time. For example, id 3 down at t=100 then moved at t=116 reports
            // previousTime 100 and previousDown true.
            val down = item.down
            if (down) {
                previous.put(id, x_2(item.uptime, item.positionOnScreen, down))
            } else {
                previous.remove(id)
            }
            i++
        }
        return androidx.compose.ui.input.pointer.InternalPointerEvent(changes, pointerInput)
    }

    /**
     * Resumes every waiting request with success and then empties the vector, so each continuation
     * is resumed only once.
     */
    fun resumeAll() {
        val host = value as androidx.compose.runtime.collection.MutableVector<*>
        for (i in 0 until host.size) {
            val request = host.content[i] as androidx.compose.foundation.gestures.ContentInViewNode.Request
            request.continuation.resumeWith(Result.success(Unit))
        }
        host.clear()
    }

    /**
     * Replaces any earlier Cache-Control values with a single-entry list; a null directive is
     * stored as a list that holds null.
     */
    fun setCacheControl(directive: String?) {
        val host = value as LinkedHashMap<String, MutableList<String?>>
        // Locale.ROOT keeps the lowercased key the same on every device, whatever the default
        // locale.
        val key = "Cache-Control".lowercase(
            Locale.ROOT
        )
        host[key] = mutableListOf(directive)
    }

    /**
     * Sends an "_ae" event with "clx" as origin through the analytics connector that kind 10 does
     * not use; the bundle may be null.
     */
    fun k(bundle: Bundle?) {
        (value as com.google.firebase.analytics.connector.AnalyticsConnector).logEvent("clx", "_ae", bundle)
    }

    fun currentState(): m2_2<*> {
        return (value as MutableStateFlow<*>).value as m2_2<*>
    }

    /**
     * Retries until compareAndSet succeeds, so a change made by another thread between the read
     * and the write is seen again on the next pass.
     */
    fun updateState(newState: m2_2<Any?>) {
        val stateFlow = value as MutableStateFlow<m2_2<Any?>>

        var current: m2_2<Any?>
        var next: m2_2<Any?>
        do {
            current = stateFlow.value
            next = current
            // A read error or the uninitialized state is always replaced. Data is replaced only by
            // a higher version: with current version 3, a new version 3 changes nothing and
            // version 4 is taken. A Final state is never replaced.
            if (next is a2_2 || next == o2_2) {
                next = newState
            } else if (next is androidx.datastore.core.Data) {
                // Only move to a newer version
                if (newState.version > next.version) {
                    next = newState
                }
            } else if (next !is androidx.datastore.core.Final) {
                throw NoWhenBranchMatchedException()
            }
        } while (!stateFlow.compareAndSet(current, next))
    }

    /**
     * A null bundle leaves netSpeed null, and that null is passed on as is.
     */
    override fun onNetStatus(player: TXVodPlayer?, bundle: Bundle?) {
        val netSpeed = bundle?.getInt("NET_SPEED")
        val tree = el.b_2.a
        tree.v("s_NetworkManager")
        tree.s(coil3.decode.b_2(netSpeed, 29))
    }

    /**
     * Handles the player's numeric event codes; codes not listed and not negative are ignored.
     */
    override fun onPlayEvent(player: TXVodPlayer?, event: Int, bundle: Bundle?) {
        val host = value as TXDramaPlayActivity
        when (event) {
            2007 -> {
                val controls = host.getCurrentHolder()
                if (controls != null) {
                    controls.setLoadingAndErrorVisible(true, false)
                    host.pagerState?.g(true)
                }
            }
            2004 -> {
                // Both tasks are launched only if the activity is at least RESUMED, with
                // x0_2.f(host) as scope: one on the IO dispatcher and one on Main.
                if (host.lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) {
                    val scope = x0_2.f(host)
                    val dispatchers = u0_2
                    h0_2.o(scope, u0_2.IO, null, PlayBeginBackgroundTask(host), 2)
                    h0_2.o(x0_2.f(host), u0_2.Main, null, PlayBeginMainTask(host), 2)
                } else {
                    // Playback started while the screen is paused: hold the player
                    host.vodPlayer.pause()
                }
            }
            2006 -> {
                val uniqueId = (host.viewModel.currentDrama.value as DramaDetailData?)?.uniqueId
                val episode = host.currentEpisode
                val dramaDetailData = host.viewModel.currentDrama.value as DramaDetailData?
                val dramaCount = dramaDetailData?.dramaCount

                val tree = el.b_2.a
                tree.v("s_dramaPlay")
                tree.u(PlaybackLogMessage(episode, 20))
                // When no progress pair is cached for the episode, the duration reported is the
                // fallback's 1; a cached 12 to 95 gives video_duration "95".
                val fallback = 0 to 1
                val stored = host.pageCache.get(episode)
                val pair = (stored ?: fallback) as Pair<*, *>?
                app.settings.CrashReporter.logEvent(
                    ej.a_2.l(
                        "drama_id" to uniqueId,
                        "episode_id" to episode.toString(),
                        "completion_rate" to "100",
                        "video_duration" to pair?.let { (it.second as Number).toInt().toString() },
                        "from" to "item_complete"
                    ),
                    "episode_player_video_complete"
                )

                // The last episode of the drama has finished
                if (dramaCount != null && episode == dramaCount) {
                    app.settings.CrashReporter.logEvent(
                        ej.a_2.l(
                            "drama_id" to uniqueId,
                            "episode_id" to episode.toString(),
                            "total_episodes" to dramaCount.toString()
                        ),
                        "episode_player_drama_complete"
                    )
                }

                app.settings.CrashReporter.logEvent(
                    ej.a_2.l(
                        "drama_id" to uniqueId,
                        "from_episode_id" to episode.toString(),
                        "to_episode_id" to (episode + 1).toString()
                    ),
                    "episode_player_auto_next"
                )

                val scope = x0_2.f(host)
                val dispatchers = u0_2
                h0_2.o(scope, u0_2.Main, null, PlayEndTask(episode, host), 2)
            }
            2005 -> {
                // Integer division turns milliseconds into whole seconds, so 12900 ms becomes 12;
                // a missing bundle gives 0.
                val progress = (bundle?.getInt("EVT_PLAY_PROGRESS_MS") ?: 0) / 1000
                val duration = (bundle?.getInt("EVT_PLAY_DURATION_MS") ?: 0) / 1000
                val episode = host.currentEpisode

                val lastProgress = host.pageStateCache.get(episode) as Int?
                if (lastProgress == null) {
                    host.pageStateCache.put(episode, progress)
                } else {
                    // With a last value of 10 and progress 12, 2 seconds are added to watchTime
                    // and saved. A jump to 40 (delta 30), a repeat of the same second (delta 0),
                    // or a gap of 5 or more only updates the cache.
                    val delta = progress - lastProgress
                    // Only small forward steps count as watched time; seeks are ignored
                    if (delta > 0 && delta < 5) {
                        host.watchTime += delta
                        host.pageStateCache.put(episode, progress)
                        h0_2.o(x0_2.f(host), null, null, PlayIntervalSaver(delta), 3)
                    } else {
                        host.pageStateCache.put(episode, progress)
                    }
                }

                // The onPlayEvent branch for code 2006 later reads this pair to report the
                // episode's duration.
                host.pageCache.put(episode, progress to duration)
                host.updateProgress(episode, progress, duration)
                (host.overlayViews.get(episode) as CustomOverlayView?)?.onProgressChanged(progress, duration)
                host.viewModel.updatePlayProgress(episode, progress, duration, null)
            }
            // Hides both the loading and error indicators, then logs episode_player_video_play
            // with the drama and episode ids.
            2014 -> {
                val controls = host.getCurrentHolder()
                if (controls != null) {
                    controls.setLoadingAndErrorVisible(false, false)
                    host.pagerState?.g(false)
                }

                val dramaDetailData = host.viewModel.currentDrama.value as DramaDetailData?
                val eventBundle = ej.a_2.l(
                    "drama_id" to dramaDetailData?.uniqueId,
                    "episode_id" to host.currentEpisode.toString()
                )
                p_2.d(el.b_2.a, "s_EventAgent", "episode_player_video_play", eventBundle).a
                    .zzh("episode_player_video_play", eventBundle)
            }
            else -> {
                // Each negative code is logged with the drama id, and the current page then shows
                // its error state.
                if (event < 0) {
                    // Negative events are playback errors
                    val dramaId = host.dramaRecord?.dramaDetail?.uniqueId
                    val eventBundle = ej.a_2.l(
                        "drama_id" to dramaId,
                        "type" to "jowo",
                        "error_code" to event
                    )
                    p_2.d(el.b_2.a, "s_EventAgent", "episode_player_video_failed", eventBundle).a
                        .zzh("episode_player_video_failed", eventBundle)

                    val controls = host.getCurrentHolder()
                    if (controls != null) {
                        controls.setLoadingAndErrorVisible(false, true)
                        host.pagerState?.g(false)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Volatile, so a thread that reads a non-null instance without the lock sees it fully
         * built.
         */
        @JvmField
        @Volatile
        var instance: TaggedHolder? = null

        /**
         * Written by every Context constructor; it holds the configuration from the most recent
         * construction.
         */
        @JvmField
        var config: FeedListCallback? = null

        @JvmStatic
        fun getInstance(context: Context): TaggedHolder? {
            if (instance == null) {
                synchronized(TaggedHolder::class.java) {
                    if (instance == null) {
                        instance = TaggedHolder(context)
                    }
                }
            }
            return instance
        }
    }
}
