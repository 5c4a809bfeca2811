package coil3.decode

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.graphics.Movie
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable

import androidx.compose.foundation.lazy.staggeredgrid.y_2
import androidx.compose.runtime.d0_2

import streams.SourceStream

import com.airbnb.lottie.compose.m_2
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

import registry.ImageDecoderRegistry
import exif.ExifReader
import bundles.BundleUtils
import sources.SourceUtils
import analytics.AnalyticsHub
import kotlinx.coroutines.h0_2
import n9.DramaDetailRequest
import n9.DramaPlayRes
import n9.DramaSearchReq
import animation.GifCallbacks
import sizing.PrecisionMode
import sizing.ScaleMode
import sizing.Size

import kotlin.math.roundToInt
import kotlin.ranges.RangesKt

/**
 * Runs one of several small tasks, selected by [b], on the captured value [c].
 */
class b_2(@JvmField val c: Any?, @JvmField val b: Int) : () -> Any? {

    override fun invoke(): Any? = when(b) {
        0 -> {
            val decoder = c as f_2
            val options = BitmapFactory.Options()
            val request = decoder.b
            val capturingSource = c_2(decoder.a.source())
            val cachingSource = ImageDecoderRegistry.buffer(capturingSource)

            // Read only the bounds and mime type from a peeked copy of the source.
            options.inJustDecodeBounds = true
            // Peeking leaves the buffered bytes unconsumed, so the full decode below still starts
            // from the first byte.
            val peekSource = cachingSource.peek()
            BitmapFactory.decodeStream(SourceStream(peekSource, 1), null, options)
            (capturingSource.c as Exception?)?.let { throw it }
            options.inJustDecodeBounds = false

            val type = options.outMimeType

            // EXIF orientation is only read for these formats; every other type decodes with no
            // flip and no rotation.
            val exifOrientation = if (type != null && (type == "image/jpeg" || type == "image/webp" || type == "image/heic" || type == "image/heif")) {
                val exifSource = cachingSource.peek()
                val exifStream = SourceStream(exifSource, 1)
                val exifInput = o_2(exifStream)
                val exifReader = ExifReader(exifInput)
                val orientation = exifReader.readOrientation()
                // EXIF values 2, 4, 5 and 7 are the mirrored orientations. 5 and 7 combine a flip
                // with a 270 or 90 degree turn.
                val isFlipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                val degrees = when(exifReader.readOrientation()) {
                    3,4 -> 180
                    5, 8 -> 270
                    6,7 -> 90
                    else -> 0
                }
                n_2(isFlipped, degrees)
            } else {
                n_2.c
            }

            val rotation = exifOrientation.b
            val flipped = exifOrientation.a
            (capturingSource.c as Exception?)?.let { throw it }

            options.inMutable = false
            val hasColorSpace = coil3.request.j_2.b(request) != null
            val context = request.a
            if (hasColorSpace) {
                options.inPreferredColorSpace = coil3.q_2.f(request, coil3.request.j_2.c) as ColorSpace
            }
            options.inPremultiplied = coil3.q_2.f(request, coil3.request.j_2.d) as Boolean

            var config = coil3.q_2.f(request, coil3.request.j_2.b) as Bitmap.Config?
            if ((flipped || rotation > 0) && (config == null || BundleUtils.isHardware(config))) {
                config = Bitmap.Config.ARGB_8888
            }
            // RGB_565 has no alpha channel, so it is only chosen for JPEG, which never carries
            // alpha.
            if ((coil3.q_2.f(request, coil3.request.j_2.g) as Boolean) && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                config = Bitmap.Config.RGB_565
            }

            val outConfig = options.outConfig
            val halfFloatConfig = Bitmap.Config.RGBA_F16
            // A half-float source keeps RGBA_F16 to preserve its range, unless a hardware bitmap
            // was requested.
            options.inPreferredConfig = if (outConfig != halfFloatConfig || config == Bitmap.Config.HARDWARE) config else halfFloatConfig

            var w = options.outWidth
            val h = options.outHeight
            if (w > 0 && h > 0) {
                // The target size applies to the image as displayed, so width and height swap for
                // 90 and 270 degree orientations.
                var w2 = if (rotation != 90 && rotation != 270) w else h
                var h2 = if (rotation != 90 && rotation != 270) h else w
                val size = request.b
                val scale = request.c
                val dstSize = coil3.q_2.f(request, coil3.request.i.b) as Size
                // Width in the high 32 bits, height in the low 32 bits.
                val dstSize2 = androidx.constraintlayout.compose.a_2.p(w2, h2, size, scale, dstSize)
                val dstW = (dstSize2 shr 32).toInt()
                val dstH = (dstSize2 and 0xFFFFFFFFL).toInt()
                
                // Sample sizes are powers of two. For example, 4000/1000 = 4 gives 4, and
                // 3000/1000 = 3 gives 2.
                val hwD = Integer.highestOneBit(w2 / dstW)
                val hwD2 = Integer.highestOneBit(h2 / dstH)
                val sampleSize = when(scale) {
                    // FILL takes the smaller factor so both sides stay at or above the target,
                    // while FIT takes the larger so both fit inside it.
                    ScaleMode.FILL -> minOf(hwD, hwD2)
                    ScaleMode.FIT -> maxOf(hwD, hwD2)
                }
                options.inSampleSize = sampleSize.coerceAtLeast(1)
                val sampleSize2 = options.inSampleSize.toDouble()
                // This is the scale still needed after sampling. For example, w2 = 4000 with
                // sample size 2 leaves 2000, so dstW = 1000 gives 0.5.
                val widthRatio = dstW / (w2 / sampleSize2)
                val heightRatio = dstH / (h2 / sampleSize2)
                
                var multiplier = when(scale) {
                    ScaleMode.FILL -> maxOf(widthRatio, heightRatio)
                    ScaleMode.FIT -> minOf(widthRatio, heightRatio)
                }
                if (request.d == PrecisionMode.INEXACT) {
                    multiplier = RangesKt.d(multiplier)
                }
                
                val isOne = multiplier == 1.0
                options.inScaled = !isOne
                if (!isOne) {
                    if (multiplier > 1.0) {
                        // BitmapFactory scales by inTargetDensity / inDensity. Putting
                        // Int.MAX_VALUE on one side keeps the ratio as precise as possible. For
                        // example, a multiplier of 0.5 gives MAX / (MAX * 0.5).
                        options.inDensity = (Int.MAX_VALUE / multiplier).roundToInt()
                        options.inTargetDensity = Int.MAX_VALUE
                    } else {
                        options.inDensity = Int.MAX_VALUE
                        options.inTargetDensity = (Int.MAX_VALUE * multiplier).roundToInt()
                    }
                }
            } else {
                // With unknown source dimensions, the image is decoded at full size with no
                // sampling or density scaling.
                options.inSampleSize = 1
                options.inScaled = false
            }

            // use closes the buffered source once the decode finishes, whether or not it succeeds.
            val decodedBitmap = cachingSource.use {
                BitmapFactory.decodeStream(SourceStream(cachingSource, 1), null, options)
            }
            (capturingSource.c as Exception?)?.let { throw it }

            if (decodedBitmap == null) {
                throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
            }

            // Matching the bitmap density to the display density keeps BitmapDrawable from
            // rescaling it again.
            decodedBitmap.setDensity(context.resources.displayMetrics.densityDpi)

            var finalBitmap = decodedBitmap
            if (flipped || rotation > 0) {
                val matrix = Matrix()
                val centerX = decodedBitmap.width / 2.0f
                val centerY = decodedBitmap.height / 2.0f
                // The flip is applied before the rotation. Reversing the order would turn the
                // mirrored orientations 5 and 7 the wrong way.
                if (flipped) matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                if (rotation > 0) matrix.postRotate(rotation.toFloat(), centerX, centerY)
                
                val rectF = RectF(0.0f, 0.0f, decodedBitmap.width.toFloat(), decodedBitmap.height.toFloat())
                // Rotating about the center can push the bounds into negative coordinates. The
                // translation moves the result back to start at (0, 0).
                matrix.mapRect(rectF)
                if (rectF.left != 0.0f || rectF.top != 0.0f) {
                    matrix.postTranslate(-rectF.left, -rectF.top)
                }

                // The output canvas has swapped dimensions for quarter turns so the rotated image
                // fits exactly.
                val rotatedBitmap = if (rotation == 90 || rotation == 270) {
                    Bitmap.createBitmap(decodedBitmap.height, decodedBitmap.width, decodedBitmap.config ?: Bitmap.Config.ARGB_8888)
                } else {
                    Bitmap.createBitmap(decodedBitmap.width, decodedBitmap.height, decodedBitmap.config ?: Bitmap.Config.ARGB_8888)
                }
                
                Canvas(rotatedBitmap).drawBitmap(decodedBitmap, matrix, q_2.a)
                // Only the rotated copy is returned, so the decoded original is recycled here.
                decodedBitmap.recycle()
                finalBitmap = rotatedBitmap
            }

            val drawable = BitmapDrawable(context.resources, finalBitmap)
            // The flag is true whenever the result is smaller or larger than the source, whether
            // from sampling or density scaling.
            j_2(
                coil3.q_2.c(drawable),
                options.inSampleSize > 1 || options.inScaled,
            )
        }

        1 -> {
            val gifSource = c as coil3.gif.h
            val source = gifSource.a
            val request = gifSource.b
            var movie: Movie? = null

            val decodedSource = SourceUtils.wrapSource(source, true)
            decodedSource.use { 
                val peekedSource = it.source()
                movie = Movie.decodeStream(peekedSource.inputStream())
            }

            val m = movie
            // Movie.decodeStream returns null for unreadable data. A zero or negative size is
            // treated as the same failure.
            if (m == null || m.width() <= 0 || m.height() <= 0) {
                throw IllegalStateException("Failed to decode GIF.")
            }

            val config = when {
                // RGB_565 is only chosen when the movie reports itself opaque, because that config
                // drops alpha.
                m.isOpaque() && (coil3.q_2.f(request, coil3.request.j_2.g) as Boolean) -> Bitmap.Config.RGB_565
                BundleUtils.isHardware(coil3.request.j_2.a(request)) -> Bitmap.Config.ARGB_8888
                else -> coil3.q_2.f(request, coil3.request.j_2.b) as Bitmap.Config?
            }

            val gifDrawable = coil3.gif.j_2(m, config, request.c)

            val repeatCountKey = coil3.gif.i.a
            // A repeat count of -2 leaves the drawable's own setting untouched. -1 and above are
            // applied, and anything else below -1 is rejected.
            if ((coil3.q_2.f(request, repeatCountKey) as Number).toInt() != -2) {
                val repeatCount = (coil3.q_2.f(request, repeatCountKey) as Number).toInt()
                if (repeatCount < -1) throw IllegalArgumentException("Invalid repeatCount: $repeatCount")
                gifDrawable.s = repeatCount
            }

            val onStart = coil3.q_2.f(request, coil3.gif.i.c) as (() -> Unit)?
            val onEnd = coil3.q_2.f(request, coil3.gif.i.d) as (() -> Unit)?

            if (onStart != null || onEnd != null) {
                // A callback entry is only registered when at least one of the start and end
                // callbacks is set.
                gifDrawable.g.add(GifCallbacks(onStart, onEnd))
            }

            if (coil3.q_2.f(request, coil3.gif.i.b) != null) throw ClassCastException()

            gifDrawable.t = null
            gifDrawable.u = coil3.gif.k_2.UNCHANGED
            gifDrawable.v = false
            gifDrawable.invalidateSelf()

            j_2(coil3.q_2.c(gifDrawable), false)
        }

        2 -> (c as coil3.y_2).a.e.value

        3 -> {
            val self = c as TellaToApplication
            val tracker = AnalyticsHub.tracker
            tracker.setEventName("s_Reward")
            tracker.setParams(d0_2(27))
            h0_2.o(self.scope, null, null, AppSuspendAction(2, null), 3)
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
            val self = c as DramaPlayRes?
            "嘉书SDK 详情数据: vid=${self?.vid}, fileId=${self?.fileId}, expireTime=${self?.expireTime}"
        }

        14 -> DramaRepositoryWrapper(c as DramaRepository)
        15 -> {
            val self = c as LinkedHashMap<*, *>
            "推荐数据分组: ${self.map { "${it.key}: ${(it.value as List<*>).size}个" }.joinToString()}"
        }

        16 -> {
            val self = c as DramaRepositoryImpl
            DramaRepository2(self.userCache.value as UserInitRepository)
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
            // This folds any day number onto a 1 to 7 cycle. For example, day 9 gives 2 and day 7
            // gives 7, while day 0 gives 0.
            val index = ((self.day - 1) % 7) + 1
            "=== checkInData:  $self ====  , 修正后的DayIndex = $index"
        }

        22 -> {
            val self = c as y_2
            self.g().m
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
            val self = c as ByteDramaPlayHost
            "根据观看历史，调整进入播放页面的集数和秒数:: ${self.record?.dramaDetail?.uniqueId}  【${self.record?.dramaDetail?.title}】 ==> ${self.record?.episodeIndex}: ${self.record?.playTimeSeconds}"
        }

        26 -> {
            val self = c as PSSDK.ErrorInfo
            "onPlayFailed: ${self.code} ; ${self.msg}"
        }

        27 -> {
            val self = c as DramaDialog
            self.dismiss()
            Unit
        }

        28 -> {
            val self = c as m_2
            (self.value as Number).toFloat()
        }

        else -> {
            val self = c
            "嘉书网速:: ${self}kbps"
        }
    }
}
