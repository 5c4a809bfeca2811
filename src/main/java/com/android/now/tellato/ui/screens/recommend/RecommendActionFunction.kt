/*
 * The captured value must match the id. It is a Function0 for ids 0 and 1 and a w1_2 otherwise; a
 * mismatch fails the cast. Ids 0 and 1 return Unit, and other ids return a_2 built from the
 * grouped map.
 */
package com.android.now.tellato.ui.screens.recommend

import androidx.collection.MutableObjectList
import androidx.collection.x0_2
import androidx.compose.runtime.collection.a_2
import androidx.compose.runtime.v0_2
import androidx.compose.runtime.w0_2
import androidx.compose.runtime.w1_2
import androidx.compose.ui.input.pointer.p_2
import logging.AppLog

/**
 * 按 id 分派的无参回调：
 * 0 记录关闭点击打点后执行回调；1 直接执行回调；其他按 key 对 w1_2 中的 w0_2 分组
 */
class RecommendActionFunction(val captured: Any?, val id: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (id) {
            0 -> {
                val logger = AppLog.logger
                logger.tag("ExitRecommendDialog")
                logger.debug { "episode_player_recommend_close_click" }
                logger.tag("s_EventAgent")
                // The event goes out before the captured callback runs, so it is sent even if the
                // callback throws.
                p_2.e("episode_player_recommend_close_click", null, logger).a
                    .zzh("episode_player_recommend_close_click", null)
                (captured as Function0<*>).invoke()
                return Unit
            }
            1 -> {
                (captured as Function0<*>).invoke()
                return Unit
            }
            else -> {
                val keyInfos = (captured as w1_2).a
                val map = x0_2(keyInfos.size)
                for (i in 0 until keyInfos.size) {
                    val keyInfo = keyInfos[i] as w0_2
                    var value: Any = keyInfo
                    // Entries with a non-null b are keyed by v0_2 of a and b; all others by a
                    // alone.
                    val key: Any = if (keyInfo.b != null) v0_2(keyInfo.a, keyInfo.b) else keyInfo.a
                    // A negative result is treated as absent, and its bitwise inverse is the slot
                    // to fill. For example, -4 writes slot 3.
                    val index = map.i(key)
                    val isNew = index < 0
                    val existing = if (isNew) null else map.c[index]
                    // 同一 key 出现多次时收集到 MutableObjectList
                    if (existing != null) {
                        // The first repeat turns the stored item into a list of both items. Later
                        // repeats append to that same list. Three entries sharing a key therefore
                        // end as one three-item list.
                        if (existing is MutableObjectList<*>) {
                            @Suppress("UNCHECKED_CAST")
                            (existing as MutableObjectList<Any>).add(value)
                            value = existing
                        } else {
                            val list = MutableObjectList<Any>(2)
                            list.add(existing)
                            list.add(value)
                            value = list
                        }
                    }
                    if (isNew) {
                        val insertIndex = index.inv()
                        map.b[insertIndex] = key
                        map.c[insertIndex] = value
                    } else {
                        map.c[index] = value
                    }
                }
                return a_2(map)
            }
        }
    }
}
