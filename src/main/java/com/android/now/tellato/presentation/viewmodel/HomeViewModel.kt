/*
 * Backs the home screen. On creation it preloads several repositories and starts seven IO
 * coroutines that publish into its flows. The UI reads the read-only StateFlows while this class
 * and its coroutines write the mutable flows behind them. Home dialogs pass through dialogQueue:
 * showHomeDialog starts the coroutine that shows them, and showNextDialog clears the current one.
 */
package com.android.now.tellato.presentation.viewmodel

import androidx.compose.ui.input.pointer.p_2
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.android.now.tellato.data.RepositoryProvider
import com.android.now.tellato.data.repository.drama.DialogLogAction
import com.android.now.tellato.data.repository.drama.DramaListRepository
import com.android.now.tellato.data.repository.drama.PagedDramaSource
import com.android.now.shortdrama.data.repository.drama.SubCategoryRecRepository
import com.android.now.tellato.domain.usecase.SystemParametersUseCase
import com.android.now.tellato.ui.screens.main.home.HomeDialogQueue
import com.android.now.tellato.ui.screens.main.home.HomeDialogState
import com.android.now.tellato.ui.screens.main.home.QueueState
import com.android.now.tellato.utils.LanguageManager
import com.android.now.tellato.utils.ServiceHolder
import com.android.now.shortdrama.ui.screens.main.mylist.MyListEditController
import di.UseCaseProvider
import extensions.BundleExt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import tracking2.AnalyticsHub

class HomeViewModel : ViewModel() {
    /**
     * The waiting dialog requests in priority order, the one on screen and the state published
     * after each change.
     */
    val dialogQueue = HomeDialogQueue()

    val defaultTab: Lazy<Any?> = lazy(HomeLambda(0))

    val dramaUseCase: SystemParametersUseCase = UseCaseProvider.dramaListUseCase()

    /**
     * Starts with three empty lists and a null last field, so collectors see an empty screen
     * before any coroutine publishes.
     */
    val _uiState = MutableStateFlow(
        HomeUiState(emptyList(), emptyList(), emptyList(), null)
    )
    val uiState: StateFlow<HomeUiState> = _uiState.asStateFlow()

    val userInfoFlow = ServiceHolder.getInstance().userInfoFlow

    val lazyExtra: Lazy<Any?> = lazy(HomeLambda(2))

    /**
     * Seeded once from the user info present at construction. A null user or a null customUsername
     * gives an empty string.
     */
    val userNameFlow = MutableStateFlow(userInfoFlow.value?.customUsername ?: "")

    /**
     * Property initializers run top to bottom, so these repositories are resolved before the init
     * block preloads them.
     */
    val dramaRepository: DramaListRepository = RepositoryProvider.dramaRepository.value
    val feedRepository: DramaListRepository = RepositoryProvider.feedRepository.value
    val rewardRepository: DramaListRepository = RepositoryProvider.rewardRepository.value
    val adRepository: DramaListRepository = RepositoryProvider.adRepository.value

    val lazyHomeData: Lazy<Any?> = lazy(HomeLazyInitializer(this, 0))
    val lazyConfig: Lazy<Any?> = lazy(HomeLambda(3))

    val pageIndexFlow = MutableStateFlow(0)
    val pageIndex: StateFlow<Int> = pageIndexFlow.asStateFlow()

    val repositoryLazy: Lazy<Any?> = lazy(HomeLazyInitializer(this, 1))

    /**
     * Reading defaultTab here runs its lambda at construction. Going through Number then Long
     * accepts any numeric type, while a non-number value throws ClassCastException.
     */
    val selectedTabFlow = MutableStateFlow((defaultTab.value as Number).toLong().toInt())
    val selectedTab: StateFlow<Int> = selectedTabFlow.asStateFlow()

    /** The home page's selected header tab; the main screen's page background reads it. */
    val headTabFlow = MutableStateFlow(0)

    /** The home page's tab last chosen through TabSelectionHandler's preloading mode. */
    val bottomTabFlow = MutableStateFlow(0)

    val countFlow = MutableStateFlow(0)
    val count: StateFlow<Int> = countFlow.asStateFlow()

    /** The language tag the lists were loaded in; seeded with the one in use, so only a change resets them. */
    val languageFlow = MutableStateFlow(LanguageManager.currentLanguage.value?.languageTag ?: "")

    init {
        val tracker = AnalyticsHub.instance
        tracker.tag("s_Preload")
        tracker.debug(HomeLambda(4))
        dramaRepository.preload(true)
        tracker.tag("s_Preload")
        tracker.debug(HomeLambda(5))
        feedRepository.preload(true)
        tracker.tag("s_Preload")
        tracker.debug(HomeLambda(6))
        rewardRepository.preload(true)
        // The ad repository is only preloaded when the remote splash-ad flag is true at this
        // moment. A later change of the flag does not trigger a preload here.
        if (RepositoryProvider.remoteConfig.splashAdFlow.value) {
            tracker.tag("s_Preload")
            tracker.debug(HomeLambda(7))
            adRepository.preload(true)
        }
        RepositoryProvider.bannerRepository.value.preload(true)
        RepositoryProvider.resumeRepository.value.preload(true)

        // These coroutines run in parallel on the IO dispatcher with no order between them, and
        // all are cancelled when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO, block = HomeStartupCoroutine(this))
        viewModelScope.launch(Dispatchers.IO, block = HomeSyncCoroutine(this))
        viewModelScope.launch(Dispatchers.IO, block = HomeRefreshCoroutine(this))
        viewModelScope.launch(Dispatchers.IO, block = HomeConfigCoroutine(this))
        viewModelScope.launch(Dispatchers.IO, block = ObserveFeedCoroutine(this))
        viewModelScope.launch(Dispatchers.IO, block = HomeObserveCoroutine(this))
        viewModelScope.launch(Dispatchers.IO, block = HomeWatchCoroutine(this))

        MutableStateFlow(false)
        MutableStateFlow(false)
        MutableStateFlow(false)
    }

    fun showHomeDialog(activity: FragmentActivity) {
        val tracker = AnalyticsHub.instance
        tracker.tag("s_HomeDialog")
        tracker.info(HomeLambda(1))
        // Launched in the activity's lifecycleScope, so this work is cancelled when the activity
        // is destroyed, not when the ViewModel is cleared.
        activity.lifecycleScope.launch(Dispatchers.IO, block = ShowHomeDialogCoroutine(activity, this))
    }

    fun showNextDialog() {
        val queue = dialogQueue.queue
        // The type is read before the slot is cleared, so the log below still reports which dialog
        // closed.
        val type = dialogQueue.currentDialog?.type
        dialogQueue.currentDialog = null
        val stateFlow = dialogQueue.mutableQueueState
        // Publishes whether dialogs are still pending, together with the queue size and the
        // now-null current slot. For example, a queue of two emits pending true with size 2.
        stateFlow.value = QueueState(queue.isNotEmpty(), dialogQueue.currentDialog, queue.size)
        val tracker = AnalyticsHub.instance
        tracker.tag("s_HomeDialog")
        tracker.debug(DialogLogAction(18, type, dialogQueue))
    }

    fun onBottomNavClick(tab: Int) {
        selectedTabFlow.value = tab
        val bundle = BundleExt.bundleOf("tab_name" to tab)
        p_2.d(AnalyticsHub.instance, "s_EventAgent", "bottom_nav_click", bundle).a
            .zzh("bottom_nav_click", bundle)
    }

    /**
     * The first call runs HomeLazyInitializer(this, 1) and later calls return the cached value.
     * The cast throws if that value is not a DramaListRepository.
     */
    fun getRepository(): DramaListRepository {
        return repositoryLazy.value as DramaListRepository
    }

    // The pages read the members below under these names.

    /** My List's edit state: delete mode, the selected ids and the shown list (selectedTab). */
    val editState = MutableStateFlow(MyListEditController())
    val editControllerState: StateFlow<MyListEditController> get() = editState

    /** The home lists under the names the home screen reads them by. */
    val popularStateHolder: DramaListRepository get() = dramaRepository
    val rankingStateHolder: DramaListRepository get() = rewardRepository
    val newDramaStateHolder: DramaListRepository get() = lazyExtra.value as DramaListRepository
    val animeDramaStateHolder: DramaListRepository get() = adRepository
    val categoryDetail: DramaListRepository get() = getRepository()
    val subCategoryRecState: SubCategoryRecRepository get() = lazyHomeData.value as SubCategoryRecRepository

    /** The category page's tabs (the second-level categories). */
    val state: StateFlow<HomeCategoryTabs> = uiState
        .map { HomeCategoryTabs(it.secondCategories) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, HomeCategoryTabs(emptyList()))
    val categoryIndex: StateFlow<Int> get() = pageIndex

    /** Shows the category at [index] on the category page: its list is loaded again for it. */
    fun selectCategory(index: Int) {
        pageIndexFlow.value = index
        getRepository().refresh()
    }

    /** Whether the home page is the shown bottom tab; its lists only play and report while it is. */
    val rewardStatus: StateFlow<Boolean> = selectedTab
        .map { it == 0 }
        .stateIn(viewModelScope, SharingStarted.Eagerly, selectedTab.value == 0)

    /** Reports the home tab now shown, by its label. */
    fun onTabChanged(tab: String) {
        val bundle = BundleExt.bundleOf("category_name" to tab)
        p_2.d(AnalyticsHub.instance, "s_EventAgent", "home_page_view", bundle).a
            .zzh("home_page_view", bundle)
    }

    // The language watch (StateCollector type 2) reads and resets the members below.


    /** The four lists this view model preloads, in that order. */
    val hotList: DramaListRepository get() = dramaRepository
    val newList: DramaListRepository get() = feedRepository
    val topList: DramaListRepository get() = rewardRepository
    val sortHintToInt: DramaListRepository get() = adRepository

    /** The sub-category recommendations, emptied when the language changes. */
    @Suppress("UNCHECKED_CAST")
    val cacheState: Lazy<SubCategoryRecRepository> get() = lazyHomeData as Lazy<SubCategoryRecRepository>

    /** The selected category, back to the first one when the language changes. */
    val resetFlow: MutableStateFlow<Int> get() = pageIndexFlow

    /** The drama use case, through which the home reads its favourite and watched records. */
    val _uiResourceManager: SystemParametersUseCase get() = dramaUseCase

    /** The category page's list. */
    fun fetchDramaData(): DramaListRepository = getRepository()
}

/** The scope the sub-category recommendations load in. */
internal val SubCategoryRecRepository.scope get() = coroutineScope

/** Empties the sub-category recommendations back to their first state (no page loaded yet). */
internal suspend fun SubCategoryRecRepository.clearAll() {
    state.value = app.reward.SubCategoryRecommendationUiState(emptyList(), false, false, true, null, 0)
}

/** The category the category list's source loads (-1: none chosen yet, the next load takes the selected one). */
internal var PagedDramaSource.selectResource: Long
    get() = categoryId
    set(value) {
        categoryId = value
    }
