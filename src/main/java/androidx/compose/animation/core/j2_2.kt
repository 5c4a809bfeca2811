/*
 * A single class serves several unrelated roles chosen by its constructor: a tween animation spec,
 * an unlock callback for the play activity, a bitmap transcoder, a bottom-sheet accessibility
 * command, a weak image cache, a variable-length integer reader and a growable char buffer. `b`
 * records the role, `c` holds its integer (duration, quality, sheet state, counter, bytes read or
 * text length) and `d` holds its object. Each method casts `d` to its own role's type, so calling
 * it on an instance built for another role fails at the cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.compose.animation.core

import android.graphics.Bitmap
import android.view.View
import android.widget.Toast
import com.android.now.shortdrama.core.advert.AdManager
import com.android.now.shortdrama.presentation.viewmodel.UnlockCallback
import com.android.now.shortdrama.ui.screens.drama.PlayerMessages as AdLogMessage
import com.android.now.shortdrama.ui.screens.drama.ByteDramaPlayHost
import com.android.now.shortdrama.ui.screens.drama.DramaLogMessage
import com.android.now.shortdrama.ui.screens.drama.TXDramaPlayActivity
import com.android.now.shortdrama.ui.screens.drama.unlockEpisodeCoroutine
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.extractor.ExtractorInput
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bytes.BytesResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import coil3.memory.MemoryCache
import coil3.memory.RealWeakMemoryCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.internal.CharArrayPool
import kotlinx.serialization.protobuf.ProtoIntegerType
import kotlinx.serialization.protobuf.internal.ProtoDesc
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.io.ByteArrayOutputStream
import java.lang.ref.WeakReference

/**
 * Holder shared by several unrelated roles; [b] selects the role and decides what [d] and [c] hold.
 */
class j2_2 : VectorizedDurationBasedAnimationSpec<AnimationVector>, UnlockCallback, ResourceTranscoder<Bitmap, ByteArray>, AccessibilityViewCommand {
    /**
     * Moves the bottom sheet in `d` to state `c` and always reports the command as handled.
     */
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        (d as BottomSheetBehavior<*>).setState(c)
        return true
    }

    fun h(): Long {
        val pos = c
        return ProtoDesc(pos, d as ProtoIntegerType)
    }

    /**
     * Plays episode `amount`, then shows a short toast whose text is formatted with `adType`.
     */
    override fun onProgressChanged(adType: Int, amount: Int) {
        val activity = d as TXDramaPlayActivity
        activity.playEpisode(amount)
        Toast.makeText(activity, activity.getString(2131952362, adType), 0).show()
    }

    override val delayMillis: Int get() = 0

    override fun transcode(
        resource: Resource<Bitmap>,
        options: Options
    ): Resource<ByteArray> {
        val stream = ByteArrayOutputStream()
        val bm = resource.get() as Bitmap
        bm.compress(d as Bitmap.CompressFormat, c, stream)
        // The input is recycled once it is compressed, so callers must not use it after this
        // returns.
        resource.recycle()
        return BytesResource(stream.toByteArray())
    }

    override val durationMillis: Int get() = c

    override fun onStart() {
        (d as TXDramaPlayActivity).showLoadingDialog()
    }

    override fun onStop() {
        val host: ByteDramaPlayHost = d as TXDramaPlayActivity
        val dialog = host.loadingDialog
        dialog?.dismiss()
        // Clearing the reference makes a repeated `onStop` a no-op.
        host.loadingDialog = null
    }

    /**
     * Both outcomes log a reward entry; only the first also shows a toast, and neither stops the
     * unlock below.
     */
    override fun onPageChanged(code: Int) {
        val activity = d as TXDramaPlayActivity
        if (code == 17409) {
            Toast.makeText(activity, activity.getString(2131951717), 0).show()
            val logger = el.b_2.a
            logger.v("s_Reward")
            logger.u(DramaLogMessage(22))
        } else {
            val logger = el.b_2.a
            logger.v("s_Reward")
            logger.u(DramaLogMessage(23))
        }
        // The episode is copied from `c` now, so the coroutine uses this value rather than reading
        // the field later.
        val episode = this.c
        // When ads are enabled, the method logs and returns before touching the view model.
        if (AdManager.isEnabled()) {
            val logger = el.b_2.a
            logger.v("s_ad")
            logger.s(AdLogMessage(0))
            return
        }
        // May be null; then no unlock starts.
        val dramaDetailData = activity.viewModel.dramaDetailFlow.value ?: return
        // This method sets the unlocking flag but never clears it.
        activity.viewModel.setUnlocking(true)
        val pager = activity.pagerState
        pager?.e(true)
        val scope = androidx.lifecycle.x0_2.f(activity)
        // Unlocks the episode in the background once the reward went through
        scope.launch(Dispatchers.IO) {
            activity.unlockEpisodeCoroutine(
                dramaDetailData, episode
            )
        }
    }

    /**
     * False for the `(kind, flag)` constructor and for configuration 7, which both leave `d` null.
     */
    fun p(): Boolean {
        return d != null
    }

    // Hands the buffer back to the shared pool while the pool stays under its limit
    fun s() {
        // The pool keeps its total and deque private: its own release does this step.
        CharArrayPool.release(d as CharArray)
    }

    /**
     * Keeps each key's list ordered by `cachedImage`, largest first. The new value goes before the
     * first entry that is not larger than it, or replaces that entry if it holds the same image,
     * or goes at the end if every entry is larger. Example: sizes [300, 100] plus 200 give [300,
     * 200, 100]; adding 50 appends it.
     */
    fun t(
        key: MemoryCache.Key,
        drawable: coil3.Image,
        imageUrl: Map<*, *>,
        cachedImage: Long
    ) {
        @Suppress("UNCHECKED_CAST")
        val map = d as LinkedHashMap<MemoryCache.Key, ArrayList<RealWeakMemoryCache.InternalValue>>
        val entries = map.getOrPut(key) { ArrayList() }
        val handler = RealWeakMemoryCache.InternalValue(WeakReference(drawable), imageUrl as Map<String, Any>, cachedImage)
        if (!entries.isEmpty()) {
            val size = entries.size
            for (i in 0 until size) {
                val existing = entries[i]
                if (cachedImage >= existing.size) {
                    if (existing.image.get() === drawable) {
                        entries[i] = handler
                    } else {
                        entries.add(i, handler)
                    }
                    break
                }
                if (i == size - 1) entries.add(handler)
            }
        } else {
            entries.add(handler)
        }
        m()
    }

    // Every few calls, drops entries whose images have been collected
    fun m() {
        // The check reads `c` before incrementing it, so cleanup runs on the eleventh call, when
        // `c` was 10, and the count then restarts at 0.
        if (c++ >= 10) {
            c = 0
            @Suppress("UNCHECKED_CAST")
            val iterator = (d as LinkedHashMap<*, ArrayList<RealWeakMemoryCache.InternalValue>>).values.iterator()
            while (iterator.hasNext()) {
                val entries = iterator.next()
                // A list with zero or one entry is dropped when it is empty or when its only image
                // is gone.
                if (entries.size <= 1) {
                    val image = entries.firstOrNull()?.image?.get() as coil3.Image?
                    if (image == null) {
                        iterator.remove()
                    }
                    continue
                }
                val size = entries.size
                var removed = 0
                for (i in 0 until size) {
                    // `removed` pulls the index back after each removal so every original entry is
                    // checked once. With three entries and only the middle one collected, the
                    // third is then checked at index 1.
                    val position = i - removed
                    if (entries[position].image.get() == null) {
                        entries.removeAt(position)
                        removed++
                    }
                }
                if (entries.isEmpty()) {
                    iterator.remove()
                }
            }
        }
    }

    // Reads a variable-length integer; the first set bit of the first byte gives the number of bytes that follow
    fun r(input: ExtractorInput): Long {
        val data = d as ParsableByteArray
        val bytes = data.data
        input.readFully(bytes, 0, 1, false)
        var value = data.data[0].toInt() and 255
        // A zero first byte has no marker bit, so it returns `Long.MIN_VALUE` without reading more
        // or updating `c`.
        if (value == 0) {
            return Long.MIN_VALUE
        } else {
            val tmpVal = value
            var length = 0
            var mask = 128
            while (mask and tmpVal == 0) {
                mask = mask shr 1
                length++
            }
            // Example: a first byte of 0x41 gives `length` 1 and value 1; a following 0x02 makes
            // 258, and `c` grows by 2, the bytes consumed. A non-zero first byte means at most 7
            // more bytes, which fits the 8-byte buffer of configuration 5.
            value = value and (mask.inv())
            var result = value.toLong()
            input.readFully(data.data, 1, length, false)
            for (i in 0..<length) {
                result = result shl 8
                result += data.data[i + 1].toLong() and 255
            }

            val count = (length + 1)
            c = count + c

            return result
        }
    }

    /**
     * Grows when `used + extra` reaches the size, to the larger of that sum and twice `used`; size
     * 16, `used` 10 and `extra` 8 give a new size of 20.
     */
    fun n(used: Int, extra: Int) {
        val required = extra + used
        val chars = d as CharArray
        if (chars.size <= required) {
            d = chars.copyOf(required.coerceAtLeast(used * 2))
        }
    }

    fun u(text: String) {
        val length = text.length
        if (length == 0) {
            return
        }
        n(this.c, length)
        val chars = d as CharArray
        val offset = this.c
        text.toCharArray(chars, offset, 0, text.length)
        // `c` stays equal to the written length, which `toString` reads when `b` is 6.
        this.c += length
    }

    override fun toString(): String {
        return when (b) {
            6 -> String(d as CharArray, 0, c)
            else -> super.toString()
        }
    }

    constructor(kind: Int, flag: Boolean) {
        this.b = kind
    }

    constructor(pool: Any?, count: Int, tag: Int) {
        this.b = tag
        this.d = pool
        this.c = count
    }

    constructor(showConfig: Boolean, allowWifi: Boolean, flag: Boolean) {
        this.b = 2
        this.c = if (showConfig || allowWifi || flag) 1 else 0
    }

    /**
     * Configuration 5 prepares the buffer `r` reads into, 10 prepares the map for `t` and `m`, and
     * any value other than 5, 7 or 10 sets up a JPEG transcoder at quality 100.
     */
    constructor(configuration: Int) {
        this.b = configuration
        when (configuration) {
            5 -> {
                this.d = ParsableByteArray(8)
            }

            7 -> {
                this.c = 255
                this.d = null
            }

            10 -> {
                this.d = LinkedHashMap<Any?, Any?>()
            }

            else -> {
                this.d = Bitmap.CompressFormat.JPEG
                this.c = 100
            }
        }
    }

    /**
     * `c` holds the tween duration, so `durationMillis` matches the zero-delay spec in `d` that
     * the value and velocity methods delegate to.
     */
    constructor(duration: Int, easing: Easing) {
        this.b = 0
        this.c = duration
        this.d = VectorizedFloatAnimationSpec<AnimationVector>(FloatTweenSpec(duration, 0, easing))
    }

    override fun getVelocityFromNanos(time: Long, start: AnimationVector, end: AnimationVector, velocity: AnimationVector): AnimationVector {
        return (d as VectorizedFloatAnimationSpec<AnimationVector>).getVelocityFromNanos(time, start, end, velocity)
    }

    override fun getValueFromNanos(time: Long, start: AnimationVector, end: AnimationVector, velocity: AnimationVector): AnimationVector {
        return (d as VectorizedFloatAnimationSpec<AnimationVector>).getValueFromNanos(time, start, end, velocity)
    }

    @JvmField val b: Int

    @JvmField var c: Int = 0

    @JvmField var d: Any? = null

    companion object {
        @JvmStatic
        fun l(): j2_2 {
            val holder = j2_2(11, false)
            holder.d = ProtoIntegerType.DEFAULT
            return holder
        }
    }
}
