/*
 * The drama store calls the player's view model makes through its use case: the unlocked-episode
 * count of a drama (UnlockIndexLambda over the stored count, the unlock map in
 * memory and the free episodes), an unlock written after it succeeded, and the play record.
 */
package com.android.now.shortdrama.presentation.viewmodel

import app.di.AppContextHolder2
import com.android.now.shortdrama.data.local.manager.UnlockManager
import com.android.now.shortdrama.data.model.DramaRecord
import com.android.now.shortdrama.data.repository.drama.DramaRepositoryImpl
import com.android.now.shortdrama.data.resource.control.DramaDetailData
import com.android.now.shortdrama.domain.usecase.AdConfigUseCase
import com.android.now.tellato.data.local.manager.DramaRecordManager
import com.android.now.tellato.data.local.manager.UnlockIndexLambda
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import unlock.EpisodeUnlockCalculator

private fun unlockManager() = UnlockManager.getInstance(AppContextHolder2.getAppContext())

fun AdConfigUseCase.getUnlockedEpisodeFlow(drama: DramaDetailData): Flow<Int> = combine(
    unlockManager().observeUnlockCount(drama.uniqueId),
    unlockManager().unlockCountsFlow,
    UnlockIndexLambda(drama.uniqueId, EpisodeUnlockCalculator.calculate(drama.dramaCount), drama)::invoke,
)

/** UnlockDramaLambda's names for the unlock store and the unlocked count it gives a drama. */
val DramaRepositoryImpl.detailDataSource get() = unlockManager()
suspend fun UnlockManager.saveDramaDetail(drama: DramaDetailData) = getUnlockCount(drama)

suspend fun AdConfigUseCase.saveDramaRecord(record: DramaRecord) = (repository as DramaRepositoryImpl).saveRecord(record)

@Suppress("UnusedReceiverParameter")
suspend fun DramaRecordManager.saveUnlockedEpisode(drama: DramaDetailData, episode: Int) =
    unlockManager().recordUnlock(drama, episode)
