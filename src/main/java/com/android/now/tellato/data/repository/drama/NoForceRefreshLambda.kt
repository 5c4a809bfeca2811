package com.android.now.tellato.data.repository.drama

import kotlinx.coroutines.CoroutineScope

/**
 * 非强制刷新加载的协程代码块
 */
fun SubCategoryRecRepository.noForceRefreshLambda(): suspend CoroutineScope.() -> Unit = {
    loadRecommendations(false)
}
