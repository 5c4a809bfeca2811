/*
 * Restores the playback speed saved for the current drama. It fetches the speed by the detail's
 * uniqueId, publishes it to the speed state, then passes the same value to the callback. A missing
 * detail or id skips both.
 */
package com.android.now.shortdrama.presentation.viewmodel

import com.android.now.shortdrama.data.repository.drama.DramaRepositoryImpl
import kotlinx.coroutines.CoroutineScope

// 加载速度
class LoadSpeedLambda(
    val owner: DramaPlayerViewModel,
    val onSpeedInitCallBack: (Float) -> Unit
): suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val dramaDetail = owner.dramaDetailFlow.value ?: return
        val uniqueId = dramaDetail.uniqueId ?: return

        val savedSpeed = (owner.adConfigUseCase.repository as DramaRepositoryImpl).speedDataSource.fetchSpeed(uniqueId).toFloat()
        owner.speedMutable.value = savedSpeed
        onSpeedInitCallBack.invoke(savedSpeed)
    }
}
