/*
 * Writes values from HomeViewModel flows into the view model's UI state. The type number fixed at
 * construction decides how each value is cast and used. Type 0 sets favorites. Type 1 sets play
 * histories and the selected drama. Type 2 reloads the home lists when the language changes. Any
 * other type sets the ranking cover URL. A collector must only be attached to a flow whose values
 * match its type, or the cast fails.
 */
package com.android.now.tellato.presentation.viewmodel

import com.android.now.tellato.data.DataModule
import com.android.now.tellato.data.repository.drama.DramaListRepository
import com.android.now.tellato.data.repository.drama.PagedDramaSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.language.LanguageOption
import locale.LanguageManager
import logging.AppLog
import app.reward.DramaListUiState

internal class StateCollector(private val viewModel: HomeViewModel, private val type: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val result = value as List<Nothing>
                val logger = AppLog.root
                logger.tag("s_dramaRecordManager")
                logger.debug { "drama records updated: ${result.size}" }
                // Only favorites changes; all other fields are copied from the current state.
                viewModel._uiState.value = viewModel._uiState.value.copy(
                    favorites = result
                )
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val result = value as List<Nothing>
                val logger = AppLog.root
                logger.tag("s_dramaRecordManager")
                logger.debug { "recent records updated: ${result.size}" }
                viewModel._uiState.value = viewModel._uiState.value.copy(
                    playHistories = result
                )
                // The newest watched record is the drama the home screen offers to continue.
                com.android.now.tellato.data.PreferenceDataHolder.selectedDramaFlow.value = result.firstOrNull()
            }
            2 -> {
                // A null option gives an empty language code, so moving from a real language to
                // null still counts as a change.
                val resultCode = value as LanguageOption?
                val languageCode = resultCode?.languageTag ?: ""
                val expect = viewModel.languageFlow.value
                // If the code matches languageFlow, nothing happens, so emitting the same language
                // twice does not reload anything.
                if (expect != languageCode) {
                    val logger = AppLog.root
                    logger.tag("s_Home")
                    logger.debug { "language changed: $expect -> $languageCode" }
                    // touches the language manager instance
                    LanguageManager.getInstance().appRepository
                    viewModel._uiState.update { clearFlag ->
                        clearFlag.copy(secondCategories = emptyList())
                    }

                    // Every list the home screen shows is switched before the cache is cleared and
                    // the data is fetched again.
                    DramaListRepository.switchCategory(viewModel.hotList)
                    DramaListRepository.switchCategory(viewModel.newList)
                    DramaListRepository.switchCategory(viewModel.topList)
                    DramaListRepository.switchCategory(viewModel.sortHintToInt)
                    DramaListRepository.switchCategory(DataModule.primaryDramaList.value)
                    DramaListRepository.switchCategory(DataModule.secondaryDramaList.value)
                    val cacheState = viewModel.cacheState.value
                    // clearAll is launched in the cache's own scope and awaited, so the
                    // refetch below starts only after the cache is empty.
                    cacheState.scope.launch(Dispatchers.IO) {
                        cacheState.clearAll()
                    }.join()

                    viewModel.resetFlow.value = 0
                    val loadDramas = viewModel.fetchDramaData()
                    val loadApi = loadDramas.source as? PagedDramaSource
                    // Only a PagedDramaSource is reset to an empty first page; any other source
                    // keeps its current state.
                    if (loadApi != null) {
                        // back to an empty first page
                        loadDramas.state.update {
                            DramaListUiState(emptyList(), 0, true, false, false, null, true)
                        }
                        loadApi.selectResource = -1L
                    }
                    // This is written last, so if an earlier step throws, the stored language
                    // still differs and the next emission runs the reload again.
                    viewModel.languageFlow.value = languageCode
                }
            }
            else -> {
                val result = value as DramaListUiState
                // An empty list sets the cover URL to null. Otherwise the first item is cast to
                // ShortPlayModel and its coverProxy480 is used.
                val coverUrl = if (result.items.isNotEmpty()) {
                    (result.items.first() as com.android.now.shortdrama.data.model.ShortPlayModel).data.coverProxy480
                } else {
                    null
                }
                viewModel._uiState.value = viewModel._uiState.value.copy(
                    rankingFirstItemCoverUrl = coverUrl
                )
            }
        }
    }
}
