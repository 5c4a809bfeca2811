/*
 * Computes the effective unlocked episode index for one drama as the highest of three sources. It
 * logs all inputs and the result at debug level under the s_unlock tag.
 */
package com.android.now.tellato.data.local.manager

import com.android.now.tellato.data.resource.control.DramaDetailData
import tracking2.AnalyticsHub

class UnlockIndexLambda(
    private val dramaId: String,
    private val freeUnlockedIndex: Int,
    private val dramaDetailData: DramaDetailData
) {
        // 取当前解锁进度、本地解锁记录和免费解锁集数中的最大值
        suspend operator fun invoke(currentUnlockedIndex: Int?, map: Map<String, Int>): Int {
            val localUnlockedIndex = map[dramaId] ?: 0
            // Example: current null, map entry 3 and free 5 gives max(0, max(3, 5)) = 5. A missing
            // map entry or a null current index counts as 0.
            val actualUnlockedIndex = maxOf(currentUnlockedIndex ?: 0, maxOf(localUnlockedIndex, freeUnlockedIndex))

            AnalyticsHub.tag("s_unlock")
            AnalyticsHub.debug(
                PositionEvent(
                    dramaDetailData,
                    currentUnlockedIndex,
                    localUnlockedIndex,
                    freeUnlockedIndex,
                    actualUnlockedIndex
                )
            )

            return actualUnlockedIndex
        }
    }
