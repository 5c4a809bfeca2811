/*
 * Packs many small callbacks into one Function0 chosen by b: wrapping a stored lambda as interval
 * content, invoking a stored provider or action, reading layout coordinates that must be present,
 * counting a list, setting flags or a stage, recording analytics events, or building message
 * strings. Every branch except 4 requires c to be non-null, and each cast requires the stored
 * value to have that branch's type, otherwise invoke throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.compose.foundation.lazy

import analytics.AnalyticsHub
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridIntervalContent
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.p_2
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.privacysandbox.ads.adservices.java.internal.a_2
import com.android.now.tellato.ui.screens.drama.DramaStage
import com.android.now.tellato.ui.screens.recommend.defaultHomeLazy
import androidx.compose.foundation.internal.throwIllegalStateExceptionForNullCheck

/**
 * b is fixed at construction, and any value outside 0 to 19 reaches the else branch.
 */
class m_2(@JvmField val c: MutableState<Any?>?, @JvmField val b: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        val state = this.c
        when (this.b) {
            // Branches 0, 1 and 3 wrap the stored Function1 unchanged in the matching interval
            // content type.
            0 -> return LazyListIntervalContent(state!!.value as Function1<Any?, Unit>)
            1 -> return LazyGridIntervalContent(state!!.value as Function1<Any?, Unit>)
            // Calls the stored Function0 and casts its result to LazyLayoutItemProvider?, so a
            // null result passes through.
            2 -> return (state!!.value as Function0<*>).invoke() as LazyLayoutItemProvider?
            3 -> return LazyStaggeredGridIntervalContent(state!!.value as Function1<Any?, Unit>)
            // This is the only branch that tolerates a null c, returning null for it as well as
            // for a null value.
            4 -> return if (state != null) state.value as List<*>? else null
            5 -> {
                // Branches 5 to 7 are identical. A null value goes to throwIllegalStateExceptionForNullCheck and
                // then throws, so they never return null.
                val value = state!!.value as LayoutCoordinates?
                if (value == null) {
                    throwIllegalStateExceptionForNullCheck("Required value was null.")
                    throw KotlinNothingValueException()
                }
                return value
            }
            6 -> {
                val value = state!!.value as LayoutCoordinates?
                if (value == null) {
                    throwIllegalStateExceptionForNullCheck("Required value was null.")
                    throw KotlinNothingValueException()
                }
                return value
            }
            7 -> {
                val value = state!!.value as LayoutCoordinates?
                if (value == null) {
                    throwIllegalStateExceptionForNullCheck("Required value was null.")
                    throw KotlinNothingValueException()
                }
                return value
            }
            8 -> {
                (state!!.value as Function0<*>).invoke()
                return Unit
            }
            // Returns whatever a_2.m builds from the fixed prefix and the stored string, which may
            // be null.
            9 -> return a_2.m("恢复视频播放: currentVideoUrl=", state!!.value as String?)
            // This is a non-null List cast, so a null value throws.
            10 -> return (state!!.value as List<*>).size
            11 -> {
                state!!.value = DramaStage.SECOND
                return Unit
            }
            12 -> {
                state!!.value = false
                return Unit
            }
            13 -> {
                // Branches 13 and 14 record the event named by the literal before setting the
                // flag, so a throwing analytics call leaves the flag unchanged.
                p_2.d(AnalyticsHub.eventAgent, "s_EventAgent", "settings_feedback_click", null).analytics
                    .zzh("settings_feedback_click", null)
                state!!.value = true
                return Unit
            }
            14 -> {
                p_2.d(AnalyticsHub.eventAgent, "s_EventAgent", "settings_language_click", null).analytics
                    .zzh("settings_language_click", null)
                state!!.value = true
                return Unit
            }
            15 -> {
                state!!.value = false
                return Unit
            }
            16 -> {
                val lazyValue: Lazy<*> = defaultHomeLazy
                // Works like branch 9 with a different prefix, and branch 17 follows the same
                // pattern.
                return a_2.m("延迟期间状态已变化，取消自动切换: currentVideoUrl=", state!!.value as String?)
            }
            17 -> {
                val lazyValue: Lazy<*> = defaultHomeLazy
                return a_2.m("用户滑动结束，检查是否恢复播放: currentVideoUrl=", state!!.value as String?)
            }
            18 -> {
                state!!.value = false
                return Unit
            }
            19 -> {
                // The state is always set to true.
                state!!.value = true
                return Unit
            }
            else -> return "进度条更新::: " + (state!!.value as Float)
        }
    }
}
