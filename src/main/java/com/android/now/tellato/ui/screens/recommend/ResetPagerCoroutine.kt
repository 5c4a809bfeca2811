/*
 * Jumps the pager to targetPage without animation. The isResetting flag is cleared only after
 * scrollToPage returns, which lets InfinitePagerLoopCoroutine schedule the next jump.
 */
package com.android.now.tellato.ui.screens.recommend

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState

suspend fun ResetPagerCoroutine(pagerState: PagerState, targetPage: Int, isResetting: MutableState<Boolean>){
    // 使用 scrollToPage 进行无动画跳转
    // scrollToPage 是 suspend 函数，需要在协程中调用
    pagerState.scrollToPage(targetPage)

    isResetting.value = false
}
