package androidx.compose.animation.core

import androidx.compose.runtime.State
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Animates [animatable] to [newTarget] with the current spec and then reports the new value
 * to the current listener, if there is one.
 */
suspend fun h(
    newTarget: Any?,
    animatable: e_2,
    animSpecDelegate: State<*>,
    onValueChangeStateDelegate: State<*>,
) {
    // An equal target skips the animation and the listener call.
    if (newTarget == animatable.e.value) return // 一致则跳过无效处理

    val value = animSpecDelegate.value as o_2 // 获取动画规格
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        e_2.c(animatable, newTarget, value, null, continuation, 12)
    }

    // The listener runs after the animation call returns and gets the value that animatable.d()
    // reports.
    val function1 = onValueChangeStateDelegate.value as Function1<Any?, Any?>?
    function1?.invoke(animatable.d())
}
