/*
 * Keeps one category's drama list as a paged state flow and fills it from a PageSource. refresh,
 * loadNextPage and startPreload each launch an IO coroutine that goes through loadWithLock, so
 * loads run one after another and each reads the page number left by the one before; the newest
 * launched coroutine is kept in job. loadPage sets the loading flags and asks the source for a
 * page. On success it appends or replaces the items, on failure it records the error, and it
 * builds event bundles at start, success and failure.
 */
package com.android.now.tellato.data.repository.drama

import androidx.compose.ui.input.pointer.p_2
import app.AppContextHolder2
import applog.AppLog
import com.android.now.shortdrama.data.repository.drama.DramaPreloadLambda
import com.android.now.tellato.utils.DefaultLogger
import com.android.now.tellato.utils.LanguageManager
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import logger.Logger
import app.reward.DramaListUiState
import network.ApiException
import util.BundleUtils

class DramaListRepository(
    val scope: CoroutineScope,
    val loader: PageSource,
    private val resultTransformer: ListTransform = ListFilter.UNCHANGED,
    private val logger: Logger = DefaultLogger("s_DramaData"),
) {
    /**
     * Holds only the most recently launched load, since each launch overwrites it; volatile
     * because it is written by whichever thread starts a load and read by switchCategory.
     */
    @Volatile
    var job: Job? = null

    /**
     * Starts with no items, page 0 and hasMore true, so the first non-reset load computes page 1
     * and loadNextPage is not blocked before anything has loaded.
     */
    private val _state = MutableStateFlow(
        DramaListUiState(
            items = emptyList(),
            currentPage = 0,
            isInitLoading = false,
            isRefreshing = false,
            isLoadingMore = false,
            error = null,
            hasMore = true
        )
    )

    /**
     * All four accessors return the same flow; this one stays mutable so switchCategory can assign
     * a fresh state directly.
     */
    val state: MutableStateFlow<DramaListUiState>
        get() = _state

    val progressState: StateFlow<DramaListUiState>
        get() = _state

    val stateFlow: StateFlow<DramaListUiState>
        get() = _state

    val uiState: StateFlow<DramaListUiState>
        get() = _state

    val isListEmpty: Boolean
        get() = _state.value.items.isEmpty()

    /**
     * Items asked for per fetch; the secondary constructor overrides the default of 20.
     */
    var pageSize = 20

    /** The source the pages come from. */
    val source: PageSource get() = loader

    /**
     * Passes ListFilter.UNCHANGED as the transform and sets pageSize after the primary constructor
     * has run.
     */
    constructor(scope: CoroutineScope, loader: PageSource, logger: Logger, pageSize: Int) :
        this(scope, loader, ListFilter.UNCHANGED, logger) {
        this.pageSize = pageSize
    }
    /**
     * Created on first use; every load that goes through loadWithLock waits on this one mutex.
     */
    private val mutex = lazy {
        Mutex()
    }
    val lock = Mutex()

    /**
     * Serializes loads so two queued calls never read the same currentPage: two quick loadNextPage
     * calls from page 2 fetch 3 and then 4 rather than 3 twice. The unlock sits in finally so a
     * thrown or cancelled load still frees the mutex for the next one.
     */
    suspend fun loadWithLock(reset: Boolean, skipIfLoaded: Boolean) {
        mutex.value.lock()
        try {
            loadPage(reset, skipIfLoaded)
        } finally {
            mutex.value.unlock()
        }
    }

    /**
     * With precache true the load is skipped when the list already holds items; with false it
     * loads the next page like loadNextPage, but without the hasMore check or the scroll event.
     */
    fun startPreload(precache: Boolean) {
        val name = loader.category()
        AppLog.tag("s_Preload")
        AppLog.i { "[$name] preload, skipIfLoaded=$precache" }
        job = scope.launch(Dispatchers.IO) {
            loadWithLock(reset = false, skipIfLoaded = precache)
        }
    }

    /**
     * Preloads the list through DramaPreloadLambda: skipped while a preload
     * runs, or with onlyIfEmpty while the list holds items; the preload is kept as job.
     */
    fun preload(onlyIfEmpty: Boolean) {
        scope.launch(Dispatchers.IO) {
            DramaPreloadLambda(this@DramaListRepository, false, onlyIfEmpty, loader.category())()
        }
    }

    fun loadNextPage() {
        // The reported page is read before the lock, e.g. currentPage 2 gives 3, and the event is
        // built before the hasMore check, so it goes out even when no load follows.
        val page = _state.value.currentPage + 1
        BundleUtils.bundleOf("category_name" to loader.category(), "page_number" to page.toString()).also {
            p_2.d(AppLog, "s_EventAgent", "homer_scroll_load", it).a
                .zzh("homer_scroll_load", it)
        }
        // Stops once the last fetch reported no more pages; only a successful fetch or
        // switchCategory sets hasMore again.
        if (!_state.value.hasMore) return
        job = scope.launch(Dispatchers.IO) {
            loadWithLock(reset = false, skipIfLoaded = false)
        }
    }

    /**
     * Callers in this class reach it only through loadWithLock, which keeps the read of
     * currentPage and the final state write from interleaving with another load.
     */
    suspend fun loadPage(reset: Boolean, skipIfLoaded: Boolean) {
        val name = loader.category()
        AppLog.tag("s_Preload")
        AppLog.d { "[$name] load, reset=$reset, skipIfLoaded=$skipIfLoaded" }
        // skipIfLoaded makes this a one-time load: any items present means nothing is fetched and
        // the flags stay as they are.
        if (skipIfLoaded && _state.value.items.isNotEmpty()) {
            AppLog.tag("s_Preload")
            AppLog.d { "[$name] already loaded, skipped" }
            return
        }
        // From the initial state page is 1; after page 3 has loaded the next load asks for 4,
        // while a reset always asks for 1 however far the list had got.
        val page = if (reset) 1 else _state.value.currentPage + 1
        AppLog.tag("s_Preload")
        AppLog.i { "[$name] page ${page - 1} -> $page, pageSize=$pageSize" }
        // A refresh of a filled list sets only isRefreshing, a first load of an empty list sets
        // isInitLoading, and a next-page load sets isLoadingMore; any old error is cleared.
        _state.update {
            it.copy(
                isInitLoading = it.items.isEmpty(),
                isRefreshing = reset,
                isLoadingMore = page > 1,
                error = null
            )
        }
        // The source is prepared only on a reset, before its first page is fetched.
        if (reset) loader.prepare()
        BundleUtils.bundleOf(
            "category_name" to loader.category(),
            "network_type" to AppContextHolder2.getInstance().networkState.value.networkType.name
        ).also {
            p_2.d(AppLog, "s_EventAgent", "home_loading_start", it).a
                .zzh("home_loading_start", it)
        }
        val language = LanguageManager.getInstance().currentLanguage.value?.locale?.language.orEmpty()
        val loadStartBundle = BundleUtils.bundleOf(
            "loader_type" to loader.category(),
            "language" to language,
            "page_number" to page.toString(),
            "content_count" to pageSize.toString()
        )
        AppLog.tag("s_EventAgent")
        p_2.e("tech_drama_loader_start", loadStartBundle, AppLog).a
            .zzh("tech_drama_loader_start", loadStartBundle)
        AppLog.tag("s_Time")
        AppLog.d { "[${loader.category()}] load start, language=$language, page=$page" }
        // Start time for the durations placed in the success and failure bundles.
        val loadStartTime = System.currentTimeMillis()
        AppLog.tag("s_Preload")
        AppLog.i { "[$name] fetching page $page, language=$language, pageSize=$pageSize" }
        loader.fetch(page, pageSize).onSuccess { result ->
            val endTime = System.currentTimeMillis()
            val completeBundle = BundleUtils.bundleOf(
                "category_name" to loader.category(),
                "loading_duration" to (endTime - loadStartTime).toString(),
                "content_count" to result.items.size.toString()
            )
            p_2.d(AppLog, "s_EventAgent", "home_loading_complete", completeBundle).a
                .zzh("home_loading_complete", completeBundle)
            val endTime2 = System.currentTimeMillis()
            val loadDuration = endTime2 - loadStartTime
            val successBundle = BundleUtils.bundleOf(
                "loader_type" to loader.category(),
                "language" to language,
                "page_number" to page.toString(),
                "result_count" to result.items.size.toString(),
                "load_duration" to loadDuration.toString()
            )
            AppLog.tag("s_EventAgent")
            p_2.e("tech_drama_loader_success", successBundle, AppLog).a
                .zzh("tech_drama_loader_success", successBundle)
            AppLog.tag("s_Time")
            AppLog.d { "[${loader.category()}] page $page ($language) loaded in ${loadDuration}ms" }
            logger.i { "${loader.category()}: ${result.items.size} items, hasMore=${result.hasMore}" }
            AppLog.tag("s_Preload")
            AppLog.d { "[$name] received ${result.items.size} items in ${loadDuration}ms" }
            _state.update {
                // The transform gets the reset flag along with the new items. Pages after the
                // first are appended and page 1 replaces the list: 20 items shown plus a page 2 of
                // 20 gives 40 and currentPage 2, while a refresh returning 20 leaves 20.
                val transformed = resultTransformer.transform(result.items, reset)
                val newItems = if (page > 1) {
                    it.items + transformed
                } else {
                    transformed
                }
                AppLog.tag("s_Preload")
                AppLog.d { "[$name] page $page, total ${newItems.size}, hasMore=${result.hasMore}" }
                // Builds a whole new state, so every flag and the error are cleared and hasMore
                // follows the source.
                DramaListUiState(
                    items = newItems,
                    currentPage = page,
                    isInitLoading = false,
                    isRefreshing = false,
                    isLoadingMore = false,
                    error = null,
                    hasMore = result.hasMore
                )
            }
        }.onFailure { exception ->
            val failDuration = System.currentTimeMillis() - loadStartTime

            // A cancelled load is only logged: the state is not updated and no failure bundles are
            // built.
            if (exception is CancellationException) {
                AppLog.tag("s_Preload")
                AppLog.d { "[$name] load cancelled" }
                logger.e(exception) { "${loader.category()}: load cancelled" }
            } else {
                // Code and message are read only from an ApiException; any other exception leaves
                // both null in the logs and bundles.
                val apiException = exception as? ApiException
                val errorCode: Int? = apiException?.code
                val errorMessage: String? = apiException?.message
                AppLog.tag("s_Preload")
                AppLog.e(exception) {
                    "[$name] load failed, code=$errorCode, message=$errorMessage, after ${failDuration}ms"
                }

                val errorBundle = BundleUtils.bundleOf(
                    "category_name" to loader.category(),
                    "error_code" to errorCode,
                    "error_message" to errorMessage
                )
                AppLog.tag("s_EventAgent")
                p_2.e("home_loading_error", errorBundle, AppLog).a
                    .zzh("home_loading_error", errorBundle)
                val failBundle = BundleUtils.bundleOf(
                    "loader_type" to loader.category(),
                    "language" to language,
                    "page_number" to page.toString(),
                    "error_code" to errorCode,
                    "error_message" to errorMessage,
                    "load_duration" to failDuration.toString(),
                    p_2.r("network_type")
                )
                AppLog.tag("s_EventAgent")
                p_2.e("tech_drama_loader_failed", failBundle, AppLog).a
                    .zzh("tech_drama_loader_failed", failBundle)
                AppLog.tag("s_Time")
                AppLog.d {
                    "[${loader.category()}] page $page ($language) failed in ${failDuration}ms, code=$errorCode, message=$errorMessage"
                }
                logger.e(exception) { "${loader.category()}: load failed" }

                AppLog.tag("s_Preload")
                AppLog.d { "[$name] load failed" }
                // A failed next page keeps the items already shown and records the error; a failed
                // first page or refresh empties the list, so a failed refresh of 40 items leaves
                // none. currentPage and hasMore are not touched either way.
                _state.update {
                    if (page > 1) {
                        it.copy(isInitLoading = false, isRefreshing = false, isLoadingMore = false, error = exception)
                    } else {
                        it.copy(items = emptyList(), isInitLoading = false, isRefreshing = false, isLoadingMore = false, error = exception)
                    }
                }
            }
        }
    }

    /**
     * from selects the event: "pull" and "retry" each map to their own event name, while any other
     * value, including the default, sends none. The load is launched before the event is built.
     */
    fun refresh(from: String = "") {
        job = scope.launch(Dispatchers.IO) {
            loadWithLock(reset = true, skipIfLoaded = false)
        }
        if (from == "pull" || from == "retry") {
            BundleUtils.bundleOf("category_name" to loader.category()).also {
                val eventName = when (from) {
                    "pull" -> "home_pull_refresh"
                    else -> "home_network_retry_click"
                }
                p_2.d(AppLog, "s_EventAgent", eventName, it).a.zzh(eventName, it)
            }
        }
    }

    companion object {
        /**
         * Loads a list again for a new language: its running load is cancelled, its source forgets
         * what it cached, the list goes back to an empty first page and page 1 is fetched.
         */
        fun switchCategory(repository: DramaListRepository) {
            // Only the load held in job is cancelled; clearing the field keeps a later cancel from
            // reaching the old coroutine.
            repository.job?.cancel()
            repository.job = null
            repository.loader.prepare()
            // Same values as the initial state, written through the mutable state property so
            // observers see an empty list before the new page arrives; the reset load that refresh
            // starts calls prepare again.
            repository.state.value = DramaListUiState(emptyList(), 0, false, false, false, null, true)
            repository.refresh()
        }
    }
}
