/*
 * Bundles many unrelated no-argument callbacks into one class: the constructor stores a branch
 * number b and two captured values c and d, and invoke() switches on b, casts c and d to the types
 * that branch expects and runs it. Branches 0 to 19 do UI and platform work such as writing state,
 * building lazy-layout item providers, opening links, sending text-classification intents, placing
 * a point on a text line and decoding an image, while the later branches only build log strings. A
 * b paired with the wrong kinds of c and d fails at the casts with ClassCastException. Apart from
 * c and d the object keeps no state, so each call reads them afresh.
 */
package androidx.compose.animation.core

import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.textclassifier.TextClassification
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.u2_2
import androidx.compose.material3.j3_2
import androidx.compose.material3.k3
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.r2_2
import androidx.compose.ui.platform.u5_2
import com.android.now.shortdrama.core.advert.RewardAdManager
import com.android.now.shortdrama.core.manager.ActiveState
import com.android.now.shortdrama.data.local.preferences.RewardProgress
import com.android.now.shortdrama.data.local.preferences.TaskClaimData
import com.android.now.shortdrama.data.local.preferences.TaskCompletionCountData
import com.android.now.shortdrama.data.repository.network.ApiResponse
import com.android.now.shortdrama.data.resource.byte_.ByteDramaResControl
import com.android.now.shortdrama.data.resource.jowo.JowoDramaResControl
import geometry.OffsetValue
import handlers.CallbackArgument
import handlers.CallbackHolder
import imagesource.openImageSource
import itemmodel.ItemScope
import itemmodel.ItemSource
import kotlinx.coroutines.CoroutineScope
import textmodel.LinkSpan
import textmodel.StyledText
import textmodel.TextRanges
import textmodel.UrlLink
import textutil.StringConcat
import typemapping.TypeKey
import units.PackedIntOffset
import units.PackedIntSize
import java.nio.Buffer
import java.nio.ByteBuffer
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass

/**
 * b selects the branch in invoke(), and c and d get their types only from that branch's casts; any
 * b not matched by 0 to 28, negative values included, runs the else branch.
 */
class g_2(
    @JvmField val b: Int,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
) : () -> Any? {

    /**
     * Fixes b at 9, the link-opening branch; the u2 argument only selects this overload and is not
     * stored.
     */
    constructor(u2: u2_2, c: LinkSpan, d: u5_2) : this(9, c, d)

    /**
     * Fixes b at 14, the branch that launches d as a coroutine in scope c.
     */
    constructor(c: CoroutineScope, function: Function1<Any?, Unit>) : this(14, c, function)

    override fun invoke(): Any? {
        // Side-effect branches return Unit, while the others return a built object, a Boolean or a
        // String.
        when (b) {
            0 -> {
                (c as kotlinx.coroutines.channels.n_2).g(d as Float)
                return Unit
            }

            1 -> {
                val z = c as androidx.compose.foundation.z_2
                val u0 = d as androidx.compose.ui.node.u0_2
                // Recomputes z.y from z.t on every call, using the node's c() result, its layout
                // direction and the node itself.
                z.y = z.t.a(u0.b.c(), u0.layoutDirection, u0)
                return Unit
            }

            // The result goes into the ObjectRef because invoke() returns only Unit here, so the
            // caller reads it from the ref after the call.
            2 -> {
                (c as Ref.ObjectRef<Any?>).element = androidx.compose.ui.node.w_2.e(
                    d as androidx.compose.foundation.b1_2,
                    androidx.compose.ui.layout.i1_2.a
                )
                return Unit
            }

            3 -> {
                val i0 = c as androidx.compose.runtime.i0_2
                val c0 = d as androidx.compose.foundation.lazy.grid.c0_2
                val value = i0.value as androidx.compose.foundation.lazy.grid.j_2
                // Branches 3, 5 and 6 follow one pattern: read the current content from state i0,
                // pair it with the IntRange held by the layout state, and wrap the state, content
                // and u1_2 into the layout's provider object.
                val u1 = androidx.compose.foundation.lazy.layout.u1_2(c0.d.f.value as IntRange, value)
                return androidx.compose.foundation.lazy.grid.l_2(
                    c0, value, u1
                )
            }

            4 -> {
                // Builds the item object from the source and scope with an empty map in place of
                // any extra entries.
                return androidx.compose.foundation.lazy.layout.t1_2(
                    c as ItemSource, emptyMap(), d as ItemScope
                )
            }

            5 -> {
                val i0 = c as androidx.compose.runtime.i0_2
                val y = d as androidx.compose.foundation.lazy.staggeredgrid.y_2
                val value = i0.value as androidx.compose.foundation.lazy.staggeredgrid.d_2
                val u1 = androidx.compose.foundation.lazy.layout.u1_2(y.c.h.value as IntRange, value)
                return androidx.compose.foundation.lazy.staggeredgrid.e_2(
                    y, value, u1
                )
            }

            6 -> {
                val i0 = c as androidx.compose.runtime.i0_2
                val c0 = d as PagerState
                val value = i0.value as androidx.compose.foundation.pager.s_2
                val u1 = androidx.compose.foundation.lazy.layout.u1_2(
                    (c0.d.g as androidx.compose.foundation.lazy.layout.z0).value as IntRange, value
                )
                return androidx.compose.foundation.pager.t_2(
                    c0, value, u1
                )
            }

            7 -> {
                val a0 = c as androidx.compose.ui.text.input.a0_2
                val g1 = d as MutableState<Any?>
                // Writes a0 only when its b ranges or its c differ from the stored value, so an
                // equal value causes no state write; a0 with the same ranges and the same c leaves
                // g1 untouched.
                if (!TextRanges.areEqual(a0.b, (g1.value as androidx.compose.ui.text.input.a0_2).b)
                    || a0.c != (g1.value as androidx.compose.ui.text.input.a0_2).c
                ) {
                    g1.value = a0
                }
                return Unit
            }

            8 -> {
                // When u2 is null, d is returned as it was.
                val u2 = c as u2_2?
                var text = d as StyledText?
                if (u2 != null) {
                    val transforms = u2.c
                    val result: StyledText?
                    if (transforms.isEmpty()) {
                        // With no transforms the cached u2.b is reused as is.
                        result = u2.b
                    } else {
                        val builder = androidx.compose.foundation.text.t1_2(u2.b)
                        val size = transforms.size
                        // Applies the transforms in list order to one builder, so each one sees
                        // the changes made by those before it.
                        for (i in 0 until size) {
                            (transforms[i] as Function1<Any?, Any?>).invoke(builder)
                        }
                        result = builder.b
                    }
                    // The result is stored back into u2.b even when it is null, but a null result
                    // falls back to d as the return value.
                    u2.b = result
                    if (result != null) {
                        text = result
                    }
                }
                return text
            }

            9 -> {
                val f = c as LinkSpan
                val u5 = d as u5_2
                val a = f.link

                // Only UrlLink values open anything; any other link kind returns Unit without
                // doing anything.
                if (a is UrlLink) {
                    try {
                        val url = a.url
                        val r2 = u5 as r2_2
                        val context = r2.a
                        try {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            context.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            // A missing handler activity is rethrown as IllegalArgumentException,
                            // which the outer catch swallows, so a URL that no app can open does
                            // nothing.
                            throw IllegalArgumentException(
                                androidx.privacysandbox.ads.adservices.java.internal.a_2.i('.', "Can't open ", url),
                                e
                            )
                        }
                    } catch (exception: IllegalArgumentException) {
                        // A link that cannot be opened is ignored
                    }
                }
                return Unit
            }

            10 -> {
                (c as Ref.ObjectRef<Any?>).element = (d as () -> Any?)()
                return Unit
            }

            11 -> {
                // Calls d for a layout object, passes it to t0 on c, and turns t0's result into
                // the long held by the returned PackedIntOffset.
                val l = androidx.constraintlayout.compose.a_2.P(
                    (c as androidx.compose.foundation.text.contextmenu.provider.f_2)
                        .t0((d as () -> Any?)() as androidx.compose.ui.layout.a0_2)
                )
                return PackedIntOffset(l)
            }

            12 -> {
                val holder = c as CallbackHolder
                val argument = d as CallbackArgument
                holder.callback.invoke(argument)
                return Unit
            }

            13 -> {
                val context = c as Context
                val classification = d as TextClassification
                // The request code is the text's hash, or 0 for null text, so the same text gives
                // the same code and FLAG_UPDATE_CURRENT updates a matching PendingIntent instead
                // of adding a new one.
                val requestCode = classification.text?.hashCode() ?: 0
                val pendingIntent = PendingIntent.getActivity(
                    context,
                    requestCode,
                    classification.intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )

                // From API 34 the intent is sent with an options bundle from u_2.e and a
                // CanceledException is only logged; below 34 it is sent plainly and that exception
                // is not caught here.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        val activityOptions = androidx.compose.foundation.text.contextmenu.internal.u_2.e(
                            ActivityOptions.makeBasic()
                        )
                        pendingIntent.send(activityOptions.toBundle())
                    } catch (e: PendingIntent.CanceledException) {
                        Log.e("TextClassification", "error sending pendingIntent: $pendingIntent error: $e")
                    }
                } else {
                    pendingIntent.send()
                }
                return Unit
            }

            14 -> {
                // Launches d, wrapped in u1_2, in scope c with the start mode named UNDISPATCHED.
                kotlinx.coroutines.h0_2.o(
                    c as CoroutineScope,
                    null,
                    kotlinx.coroutines.f0_2.UNDISPATCHED,
                    androidx.compose.foundation.text.selection.u1_2(null, d as Function1<Any?, Unit>),
                    1
                )
                return Unit
            }

            15 -> {
                val n1 = c as androidx.compose.foundation.text.selection.n1_2
                // a is the packed size read from the state; its high 32 bits are used below as a
                // width.
                val a = ((d as MutableState<*>).value as PackedIntSize).packed
                // Each missing input returns the same constant, 9205357640488583168L, as does a
                // point that lands too far off its line.
                val l = run {
                    val b2 = n1.i() ?: return@run 9205357640488583168L

                    val a1 = b2.packed
                    val styled = n1.l()
                    if (styled == null || styled.text.length == 0) return@run 9205357640488583168L

                    val value = (n1.q.value as androidx.compose.foundation.text.u0_2?)
                        ?: return@run 9205357640488583168L
                    val i3 = androidx.compose.foundation.text.selection.p1_2
                        .`$SwitchMap$androidx$compose$foundation$text$u0_2`[value.ordinal]
                    if (i3 == -1) return@run 9205357640488583168L

                    // Cases 1 and 2 take the high 32 bits of m().b and case 3 the low 32 bits; for
                    // b = (5 shl 32) or 9 they give 5 and 9.
                    val l1 = when (i3) {
                        1, 2 -> {
                            n1.m().b shr 32
                        }

                        3 -> {
                            n1.m().b and 0xffffffffL
                        }

                        else -> {
                            throw NoWhenBranchMatchedException()
                        }
                    }
                    val i4 = l1.toInt()
                    val d1 = n1.d ?: return@run 9205357640488583168L
                    val q2 = d1.d() ?: return@run 9205357640488583168L
                    val d2 = n1.d ?: return@run 9205357640488583168L
                    val a2 = d2.a.a ?: return@run 9205357640488583168L

                    // n1.b.b receives the raw i4 before it is clamped.
                    n1.b.b(i4)
                    // Clamps the offset to the text length, so 12 with a length of 10 becomes 10.
                    val offset = i4.coerceIn(0, a2.text.length)

                    // Reinterprets the high 32 bits of q2.d(a1) as float bits to get x.
                    val intBitsToFloat = Float.fromBits((q2.d(a1) shr 32).toInt())
                    val a3 = q2.a
                    val b3 = a3.lines
                    val line = b3.lineForOffset(offset)
                    val left = a3.lineLeft(line)
                    val right = a3.lineRight(line)
                    // Clamps x to the line's horizontal extent, with min and max keeping the range
                    // valid whichever of left and right is larger.
                    val coercedX = intBitsToFloat.coerceIn(
                        Math.min(left, right),
                        Math.max(left, right)
                    )
                    // Accepts the point when the size is zero or x moved no more than half the
                    // width. With width 40, x 100 and a line ending at 90, the gap is 10, so the
                    // result is (90, centre). With x 120 the gap is 30, which is over 20, so the
                    // constant is returned.
                    if (PackedIntSize.areEqual(a, 0L) || !(Math.abs(intBitsToFloat - coercedX) > (a shr 32).toInt() / 2)) {
                        val top = b3.lineTop(line)
                        // centerY is the midpoint of the line, so a top of 10 and a bottom of 30
                        // give 20.
                        val centerY = (b3.lineBottom(line) - top) / 2 + top
                        // Packs the raw float bits, x in the high 32 bits and y in the low 32.
                        return@run (coercedX.toRawBits().toLong() shl 32) or
                                (centerY.toRawBits().toLong() and 0xffffffffL)
                    }
                    9205357640488583168L
                }
                return OffsetValue(l)
            }

            16 -> {
                val j3 = c as j3_2
                val c0 = d as CoroutineScope
                // Launches v1_2 for j3 in scope c0 only when j3.d.d accepts PartiallyExpanded, yet
                // the branch returns true either way.
                val value = j3.d.d.invoke(k3.PartiallyExpanded) as Boolean
                if (value) {
                    kotlinx.coroutines.h0_2.o(
                        c0,
                        null,
                        null,
                        androidx.compose.material3.v1_2(
                            j3,
                            null
                        ),
                        3
                    )
                }
                return true
            }

            17 -> {
                val n1 = c as androidx.collection.y0<*>
                val g0 = d as androidx.compose.runtime.g0_2
                val b2 = n1.b
                val a = n1.a
                var i3 = 0
                // Each long in a holds eight one-byte slot markers, and capacity is the index of
                // the last word scanned.
                val capacity = a.size - 2
                if (capacity >= 0) {
                    while (true) {
                        var l = a[i3]
                        // Only words that pass this whole-word bit test go through the per-byte
                        // loop below.
                        if ((l.inv() shl 7) and l and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                            // i5 is 8 for each word before the last and 7 for the last; with
                            // a.size 3 (capacity 1), word 0 scans 8 bytes and word 1 scans 7,
                            // after which the loop stops.
                            val i5 = 8 - ((i3 - capacity).inv() ushr 31)
                            for (i6 in 0 until i5) {
                                // A byte below 128 marks a filled slot, whose element sits in b2
                                // at word index times 8 plus the byte position.
                                if (l and 0xffL < 128L) {
                                    val o1 = b2[(i3 shl 3) + i6]
                                    (g0 as androidx.compose.runtime.a0_2).B(o1)
                                }
                                l = l shr 8
                            }
                            if (i5 != 8) break
                        }
                        if (i3 == capacity) break
                        i3++
                    }
                }
                return Unit
            }

            18 -> {
                // Returns a one-element list that pairs the type key with its class.
                return listOf(
                    Pair(
                        c as TypeKey,
                        d as KClass<*>
                    )
                )
            }
            19 -> {
                val e = c as coil3.gif.e_2
                val ref = d as Ref.BooleanRef
                e.a.openImageSource(e.c).use { source ->
                    val src = com.bumptech.glide.c_2.H(
                        source,
                        e.b,
                        true
                    )
                        ?: run {
                            // Read the whole source into a direct buffer for ImageDecoder
                            val buffer = source.source().use { input ->
                                input.request(Long.MAX_VALUE)
                                // request(Long.MAX_VALUE) buffers the whole stream first, so the
                                // buffer's size is the full length of the data.
                                ByteBuffer.allocateDirect(input.buffer().size.toInt()).apply {
                                    while (!input.buffer().exhausted()) {
                                        input.buffer().read(this)
                                    }
                                    (this as Buffer).flip()
                                }
                            }
                            ImageDecoder.createSource(buffer)
                        }

                    // Decoding happens inside use, so the image source is closed after
                    // decodeDrawable returns or throws; y_2 gets e and the flag ref.
                    return ImageDecoder.decodeDrawable(
                        src,
                        coil3.decode.y_2(e, ref, 1)
                    )
                }
            }
            20 -> {
                // Log text that combines the callback tag c with the manager's isWaitingReward
                // flag.
                return "激励广告回调 <<<<<<<<<<<<<<<<<<<< ${c as String} , isWaitingReward = ${(d as RewardAdManager).isWaitingReward}"
            }
            21 -> {
                return "用户状态变化: ${c as ActiveState} -> ${d as ActiveState}"
            }
            22 -> {
                val list = c as List<*>
                val list1 = d as List<*>
                // The two list sizes are passed to a_2.j together with three literal pieces to
                // form the cleanup message.
                return androidx.privacysandbox.ads.adservices.java.internal.a_2.j(
                    list.size,
                    list1.size,
                    "历史记录清理完成: 移除观看状态 ",
                    " 条, 删除记录 ",
                    " 条"
                )
            }
            23 -> {
                return "设置任务进度数据: taskId=${c as String}, data=${d as RewardProgress}"
            }
            24 -> {
                return "设置任务领取数据: taskId=${c as String}, data=${d as TaskClaimData}"
            }
            25 -> {
                return "设置任务完成次数数据: taskId=${c as String}, data=${d as TaskCompletionCountData}"
            }
            26 -> {
                return "${c as String}: $d"
            }
            27 -> {
                // Reports only whether each control instance is non-null, not the instances
                // themselves.
                return "创建控制实例: JOWO=${(c as JowoDramaResControl?) != null}, BYTES=${(d as ByteDramaResControl?) != null}"
            }
            28 -> {
                // The exception message can be null, and that null is passed to concat as it is.
                return StringConcat.concat(c as String, " 语言设置失败: ", (d as Exception).message)
            }
            else -> {
                // Runs for any b not matched above and logs the list together with the response
                // code.
                val list = c as List<*>
                val code = (d as ApiResponse).code
                return "getDramaListByCategoryId#$list:: 响应码不是成功或数据为空: $code"
            }
        }

    }
}
