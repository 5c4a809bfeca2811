package com.android.now.tellato.data.repository.drama

import kotlinx.coroutines.CoroutineScope

/**
 * 强制刷新加载的协程代码块
 */
fun SubCategoryRecRepository.forceRefreshLambda(): suspend CoroutineScope.() -> Unit = {
    loadRecommendations(true)
}
