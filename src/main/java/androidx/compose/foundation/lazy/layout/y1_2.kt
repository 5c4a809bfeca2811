/*
 * A multi-purpose holder whose `kind`, fixed by the constructor, decides what `owner`, `extra`,
 * `holder` and `closed` mean: cache editors (kinds 3, 7, 11), a renderer-provider wrapper (8), a
 * spatializer listener (6), a key-value writer (5), a poster pair (2) and plain storage (0, 9, 10
 * and others). Each method casts the fields to the kind it expects, so it works only on instances
 * from the matching constructor. The editor methods lock on their cache, reject a closed editor
 * and complete the edit only while this object is still the entry's current editor, then set
 * `closed` so a repeat call throws.
 */
package androidx.compose.foundation.lazy.layout

import android.content.Context
import android.media.AudioManager
import android.opengl.Matrix
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import androidx.compose.ui.layout.g2
import audio.SpatializerStateListener
import audio.SpatializerTarget
import com.android.now.tellato.core.manager.ManagerCallback
import database.OpenCallback
import diskcache.DiskCache
import diskcache.DiskCacheEntry
import diskcache.NotifyingSource
import filecache.FileCache
import filecache.FileCacheEntry
import imaging.ImageSink
import media.AudioManagers
import metadata.MetadataStore
import platform.Checks
import platform.Poster
import platform.PosterFactory
import render.Renderer
import render.RendererCallback
import render.RendererProvider
import store.KeyValueMap
import streams.EmptySource
import streams.Path
import streams.Source
import tasks.TaskQueues
import wrapping.WrappedRenderer
import wrapping.WrapperConfig
import java.io.File
import java.io.FileNotFoundException
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.sqrt

class y1_2 : RendererProvider {
    @JvmField
    val kind: Int

    @JvmField
    val owner: Any?

    @JvmField
    var extra: Any? = null

    @JvmField
    var holder: Any? = null

    @JvmField
    var closed: Boolean = false

    /**
     * Kind 10 keeps two 16-float arrays, the size of a 4x4 matrix; any other kind gets a plain
     * object, two empty lists and `closed` set to true.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            10 -> {
                owner = FloatArray(16)
                extra = FloatArray(16)
                holder = androidx.compose.ui.text.input.u_2()
            }
            else -> {
                owner = Any()
                extra = ArrayList<Any?>()
                holder = ArrayList<Any?>()
                closed = true
            }
        }
    }

    /**
     * Kind 8 wraps another provider; wrappers are kept per track group in the sparse array.
     */
    constructor(provider: RendererProvider?, config: WrapperConfig?) {
        kind = 8
        this.owner = provider
        this.extra = config
        holder = SparseArray<WrappedRenderer>()
    }

    /**
     * Kind 2 keeps the application context rather than the given one; `holder` posts on the first
     * looper, and `extra` is built around a poster on the second looper plus the listener.
     */
    constructor(
        context: Context,
        looper: Looper?,
        looper2: Looper?,
        listener: androidx.media3.exoplayer.c0_2?,
        factory: PosterFactory
    ) {
        kind = 2
        owner = context.applicationContext
        holder = factory.create(looper, null)
        extra = androidx.media3.exoplayer.a_2(this, factory.create(looper2, null), listener)
    }

    constructor(request: coil3.request.r_2?, sink: ImageSink?) {
        kind = 4
        holder = ManagerCallback(this, 1)
        this.extra = request
        this.owner = sink
    }

    constructor(context: Context, name: String?, callback: OpenCallback, flag: Boolean) {
        kind = 9
        this.owner = context
        this.extra = name
        holder = callback
        closed = flag
    }

    /**
     * Kind 5 sizes the map at 8192 when `large` is true and 1024 otherwise; the reference mark
     * starts false and is set to true by each accepted `putValue`.
     */
    constructor(store: MetadataStore?, large: Boolean) {
        kind = 5
        holder = store
        extra = AtomicReference<Any?>(null)
        closed = large
        val values = KeyValueMap(if (large) 8192 else 1024)
        owner = AtomicMarkableReference(values, false)
    }

    constructor(scope: p0_2?, layout: g2?, state: a2_2?) {
        kind = 0
        this.owner = scope
        this.extra = layout
        holder = state
        closed = true
    }

    /**
     * Kind 3 editor; `extra` holds one written flag for each of two slots.
     */
    constructor(cache: coil3.disk.e_2?, entry: coil3.disk.a_2?) {
        kind = 3
        holder = cache
        this.owner = entry
        extra = BooleanArray(2)
    }

    /**
     * Kind 11 editor; written flags exist only for an entry not yet readable, one per cache value,
     * and are null otherwise.
     */
    constructor(cache: FileCache, entry: FileCacheEntry) {
        kind = 11
        holder = cache
        this.owner = entry
        extra = if (entry.readable) null else BooleanArray(cache.valueCount)
    }

    /**
     * Kind 7 editor with two written flags, or null flags when the entry is already readable.
     */
    constructor(cache: DiskCache?, entry: DiskCacheEntry) {
        kind = 7
        holder = cache
        this.owner = entry
        extra = if (entry.readable) null else BooleanArray(2)
    }

    /**
     * Kind 6 registers only when a context yields an audio manager and `disabled` is not true;
     * `closed` then records a nonzero immersive audio level. The calling thread must have a
     * looper, because callbacks are delivered through a `Handler` on it. Otherwise every field is
     * left null or false.
     */
    constructor(context: Context?, target: SpatializerTarget?, disabled: Boolean?) {
        kind = 6
        val manager: AudioManager? = if (context == null) null else AudioManagers.getAudioManager(context)
        if (manager != null && (disabled == null || !disabled)) {
            val spatializer = manager.spatializer
            owner = spatializer
            closed = spatializer.immersiveAudioLevel != 0
            val listener = SpatializerStateListener(target)
            holder = listener
            val looper = Looper.myLooper()
            Checks.checkNotNull(looper)
            val handler = Handler(looper!!)
            extra = handler
            spatializer.addOnSpatializerStateChangedListener(androidx.compose.ui.text.input.k0_2(handler, 1), listener)
        } else {
            owner = null
            closed = false
            extra = null
            holder = null
        }
    }

    /**
     * Kind 7 aborts under the disk-cache lock with the closed and current-editor checks; every
     * other kind hands the edit to `FileCache.completeEdit` as a failure.
     */
    fun abort() {
        when (kind) {
            7 -> {
                val cache = holder as DiskCache
                synchronized(cache) {
                    if (closed) {
                        throw IllegalStateException("Check failed.")
                    }
                    if ((owner as DiskCacheEntry).currentEditor == this) {
                        cache.completeEdit(this, false)
                    }
                    closed = true
                }
            }
            else -> {
                FileCache.completeEdit(holder as FileCache, this, false)
            }
        }
    }

    /**
     * Same checks as the abort path, but the edit completes as a success; a second call throws
     * because `closed` is already true.
     */
    fun commit() {
        val cache = holder as DiskCache
        synchronized(cache) {
            if (closed) {
                throw IllegalStateException("Check failed.")
            }
            if ((owner as DiskCacheEntry).currentEditor == this) {
                cache.completeEdit(this, true)
            }
            closed = true
        }
    }

    fun completeEdit(success: Boolean) {
        val cache = holder as coil3.disk.e_2
        synchronized(cache.j) {
            if (closed) {
                throw IllegalStateException("editor is closed")
            }
            if ((owner as coil3.disk.a_2).g == this) {
                coil3.disk.e_2.a(cache, this, success)
            }
            closed = true
        }
    }

    /**
     * Does nothing unless this is still the current editor. A closed cache completes the edit as a
     * failure at once; an open one only marks the entry as a zombie.
     */
    fun discard() {
        val entry = owner as DiskCacheEntry
        if (entry.currentEditor == this) {
            val cache = holder as DiskCache
            if (cache.closed) {
                cache.completeEdit(this, false)
                return
            }
            entry.zombie = true
        }
    }

    /**
     * Flags the slot as written before returning its path, so the path for `index` is the one
     * later completion sees as written.
     */
    fun newSink(index: Int): Path {
        val cache = holder as coil3.disk.e_2
        return synchronized(cache.j) {
            if (closed) {
                throw IllegalStateException("editor is closed")
            }
            (extra as BooleanArray)[index] = true
            val file = (owner as coil3.disk.a_2).d[index]
            coil3.util.f_2.a(cache.s, file as Path, false)
            file
        }
    }

    /**
     * Throws unless this is the entry's current editor. Slot 0 is flagged only for an unreadable
     * entry, since the flags are null otherwise, and the cache directory is created before the
     * file is handed out.
     */
    fun getFile(): File {
        return synchronized(holder as FileCache) {
            val entry = owner as FileCacheEntry
            if (entry.currentEditor !== this) {
                throw IllegalStateException()
            }
            if (!entry.readable) {
                (extra as BooleanArray)[0] = true
            }
            val file = entry.files[0]
            (holder as FileCache).directory.mkdirs()
            file
        }
    }

    /**
     * A stale editor or a missing file yields an empty source instead of an exception; a real
     * source is wrapped so reading it reports back to this editor and cache.
     */
    fun newSource(index: Int): Source {
        val cache = holder as DiskCache
        synchronized(cache) {
            if (closed) {
                throw IllegalStateException("Check failed.")
            }
            val entry = owner as DiskCacheEntry
            if (entry.currentEditor == this) {
                if (!entry.readable) {
                    val written = extra as BooleanArray
                    written[index] = true
                }
                val file = entry.files[index] as Path
                val source: Source
                try {
                    source = cache.fileSystem.openSource(file, false)
                } catch (e: FileNotFoundException) {
                    return EmptySource()
                }
                return NotifyingSource(source, androidx.compose.ui.text.input.i(22, cache, this))
            }
            return EmptySource()
        }
    }

    /**
     * One-shot: acts only while `closed` is true, posts the work, then clears the flag so later
     * calls return at once.
     */
    fun disable() {
        val poster = holder as Poster
        if (!closed) {
            return
        }
        poster.post(androidx.activity.d_2(this, 11))
        closed = false
    }

    /**
     * Returns false only when the map rejects the pair. After a change, at most one write task is
     * queued: if another task is already pending, the compare-and-set fails, the loop sees a
     * non-null value and exits returning true without submitting.
     */
    fun putValue(key: String?, value: String?): Boolean {
        synchronized(this) {
            if (!((owner as AtomicMarkableReference<*>).reference as KeyValueMap).put(key, value)) {
                return false
            }
            val ref = owner as AtomicMarkableReference<KeyValueMap>
            ref.set(ref.reference, true)
        }
        val task = com.ss.ttvideoengine.preRender.b_2(this, 17)
        val pending = extra as AtomicReference<Any?>
        // Only one write task is scheduled while an earlier one is still pending.
        do {
            if (pending.compareAndSet(null, task)) {
                ((holder as MetadataStore).queues as TaskQueues).worker.submit(task)
                return true
            }
        } while (pending.get() == null)
        return true
    }

    override fun setCallback(callback: RendererCallback?) {
        (owner as RendererProvider).setCallback(callback)
    }

    /**
     * The wrapped provider is always marked dirty; cached wrappers are marked too only after
     * `getOrWrapRenderer` has set `closed` by serving a track type other than 3.
     */
    override fun markAllDirty() {
        val wrappers = holder as SparseArray<*>
        (owner as RendererProvider).markAllDirty()
        if (closed) {
            for (i in 0 until wrappers.size()) {
                (wrappers.valueAt(i) as WrappedRenderer).dirty = true
            }
        }
    }

    /**
     * Track type 3 gets one cached wrapper per track group, created on first request; any other
     * type goes straight to the wrapped provider and sets `closed`.
     */
    override fun getOrWrapRenderer(trackGroup: Int, trackType: Int): Renderer {
        val wrappers = holder as SparseArray<WrappedRenderer>
        val provider = owner as RendererProvider
        if (trackType != 3) {
            closed = true
            return provider.getOrWrapRenderer(trackGroup, trackType)
        }
        val wrapper = wrappers.get(trackGroup)
        if (wrapper != null) {
            return wrapper
        }
        val created = WrappedRenderer(provider.getOrWrapRenderer(trackGroup, trackType), extra as WrapperConfig?)
        wrappers.put(trackGroup, created)
        return created
    }

    companion object {
        @JvmStatic
        fun getRotationMatrix(rotationMatrix: FloatArray, orientation: FloatArray) {
            Matrix.setIdentityM(rotationMatrix, 0)
            val norm = sqrt((orientation[8] * orientation[8] + orientation[10] * orientation[10]).toDouble()).toFloat()
            val cx = orientation[10] / norm
            val cy = orientation[8] / norm
            rotationMatrix[0] = cx
            rotationMatrix[2] = cy
            rotationMatrix[8] = -cy
            rotationMatrix[10] = cx
        }
    }
}
