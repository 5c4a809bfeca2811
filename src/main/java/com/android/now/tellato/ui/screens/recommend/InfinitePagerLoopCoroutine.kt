/*
 * Keeps a pager that holds three back-to-back copies of a list inside the middle copy. It does
 * this by scheduling a jump after scrolling stops.
 */
package com.android.now.tellato.ui.screens.recommend

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 无限循环逻辑
 */
fun InfinitePagerLoopCoroutine(
    pagerState: PagerState,
    originalSize: Int,
    isResetting: MutableState<Boolean>,
    currentPage: State<Int>,
    coroutineScope: CoroutineScope
) {
    // 滚动停止后再执行无限循环的页面重置
    if (pagerState.isScrollInProgress) return

    // 只有在非重置状态下才检查位移
    if (!isResetting.value) {
        // Example with originalSize 5: page 2 maps to 7, page 12 maps to 5 + 2 = 7, and pages 5–9
        // stay. originalSize must be above zero because it is used as a modulus.
        val targetPage = when {
            // 位于第1组 → 跳转到第2组对应的页面
            currentPage.value < originalSize -> originalSize + currentPage.value
            // 位于第3组及之后 → 跳转到第2组对应的页面
            currentPage.value >= originalSize * 2 -> originalSize + (currentPage.value % originalSize)
            else -> null
        }

        if (targetPage != null) {
            // 设置 isResetting 为 true
            isResetting.value = true

            coroutineScope.launch {
                ResetPagerCoroutine(pagerState, targetPage, isResetting)
            }
        }
    }
}
