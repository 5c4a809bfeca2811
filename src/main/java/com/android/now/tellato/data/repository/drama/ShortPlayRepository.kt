package com.android.now.tellato.data.repository.drama

import app.di.AppContextHolder2
import com.android.now.shortdrama.data.model.ShortPlayModel
import com.android.now.tellato.data.PreferenceDataHolder
import com.android.now.tellato.data.resource.control.DramaDetailData
import config.RemoteConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.Logging

/**
 * The recommendation dramas of one scenario ("launch", "exit"), in the order of the short ids that
 * remote config lists under drama_<name>_recommend_short_ids_v2. A scenario with no ids stays empty.
 */
class ShortPlayRepository(val name: String) {
    data class State(val items: List<ShortPlayModel> = emptyList(), val isLoading: Boolean = false)

    private val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state.asStateFlow()

    /** Fetches the dramas in the app-wide list scope; unless [force], a filled list is kept. */
    fun load(force: Boolean) {
        val current = _state.value
        if (current.isLoading || (!force && current.items.isNotEmpty())) return
        val ids = RemoteConfig.getList(Int.MAX_VALUE, "drama_${name}_recommend_short_ids_v2")
        if (ids.isEmpty()) return
        _state.value = current.copy(isLoading = true)
        PreferenceDataHolder.listConfig.launch {
            val repository = AppContextHolder2.getDramaUseCase().repository as DramaRepositoryImpl
            repository.fetchRecommendations(mapOf(name to ids), 1, ids.size)
                .onSuccess { result ->
                    @Suppress("UNCHECKED_CAST")
                    val dramas = result.recommendData[name] as? List<DramaDetailData> ?: emptyList()
                    _state.value = State(dramas.map { ShortPlayModel(it, hotValues.getDelay(it.uniqueId)) })
                }
                .onFailure { e ->
                    val log = Logging.logger
                    log.tag("s_Recommend")
                    log.error(e) { "$name load failed" }
                    _state.value = _state.value.copy(isLoading = false)
                }
        }
    }

    private companion object {
        val hotValues = DramaTimestampCache()
    }
}
