package com.android.now.tellato.presentation.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.reward.CheckInStatus
import app.reward.DailyReward
import app.reward.RewardTaskData
import com.android.now.shortdrama.presentation.viewmodel.CheckInItemsLambda
import com.android.now.shortdrama.presentation.viewmodel.DailyRefreshLambda
import com.android.now.shortdrama.presentation.viewmodel.LoadPlayHistoryLambda
import com.android.now.shortdrama.presentation.viewmodel.RewardWarmupCoroutine
import com.android.now.shortdrama.presentation.viewmodel.RunUseCaseLambda
import com.android.now.tellato.core.advert.RewardAdManager2
import com.android.now.tellato.data.local.preferences.AppPreferences
import com.android.now.tellato.data.local.preferences.PreferenceKeys
import com.android.now.tellato.data.local.preferences.RewardCount
import com.android.now.tellato.data.model.CheckInState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import com.android.now.tellato.data.PreferenceDataHolder
import logging.AnalyticsHub

/**
 * State and actions of the rewards center: the 7-day check-in, the coin balance and the reward
 * tasks. The check-in day, its time and the claim flags are loaded from AppPreferences when the
 * view model is made; the steps that change them live in the lambdas of this package and of
 * com.android.now.shortdrama.presentation.viewmodel, which reach the flows below by their names.
 */
class RewardsViewModel : ViewModel() {

    /** Day of the 7-day cycle last checked in (0 before the first check-in). */
    @JvmField val coinsMutable = MutableStateFlow(0)
    @JvmField val coins: MutableStateFlow<Int> = coinsMutable

    /** Time of the last check-in, 0 when there is none. */
    @JvmField val elapsedTimeMutable = MutableStateFlow(0L)
    @JvmField val elapsedTime: MutableStateFlow<Long> = elapsedTimeMutable

    /** The day that a check-in claims. */
    @JvmField val tabIndexMutable = MutableStateFlow(1)
    @JvmField val tabIndex: MutableStateFlow<Int> = tabIndexMutable

    /** True while today's check-in is still to be claimed. */
    @JvmField val loadingMutable = MutableStateFlow(true)
    @JvmField val showLoading: MutableStateFlow<Boolean> = loadingMutable
    @JvmField val isLoading: MutableStateFlow<Boolean> = loadingMutable

    /** The check-in extra ad was watched today / its extra was claimed. */
    @JvmField val dialogMutable = MutableStateFlow(false)
    @JvmField val progressMutable = MutableStateFlow(false)

    /** True while a check-in claim is running; a second claim waits for it to end. */
    @JvmField val claimingMutable = MutableStateFlow(false)
    @JvmField val extraAdState: MutableStateFlow<Boolean> = claimingMutable

    /** The seven check-in days and the coins each gives (from remote config). */
    @JvmField val checkInItemsMutable = MutableStateFlow<List<DailyReward>>(emptyList())
    @JvmField val checkInMilestones = MutableStateFlow<List<Int>>(emptyList())

    /** The seven days as the check-in row draws them: coins, icon and done state (CheckInItemsLambda). */
    @JvmField val checkInItems: StateFlow<List<DailyReward>> =
        combine(checkInItemsMutable, checkInMilestones, coinsMutable, tabIndexMutable, elapsedTimeMutable, CheckInItemsLambda(this))
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** Coins of the claim just made, and of the next day's check-in. */
    @JvmField val countMutable = MutableStateFlow(0)
    @JvmField val count: MutableStateFlow<Int> = countMutable
    @JvmField val countSource: StateFlow<Int> = countMutable
    @JvmField val nextRewardCoinsMutable = MutableStateFlow(0)

    @JvmField val rewardDialog = MutableStateFlow(false)
    @JvmField val showRewardDialog: MutableStateFlow<Boolean> = rewardDialog
    @JvmField val showWheelDialog = MutableStateFlow(false)
    @JvmField val showRulesDialog = MutableStateFlow(false)

    /** The names the screen's content reads the dialogs and the loading overlay by. */
    @JvmField val primaryDialogVisible: StateFlow<Boolean> = rewardDialog
    @JvmField val primaryDialogData: StateFlow<Int> = countMutable
    @JvmField val primaryDialogExtra: StateFlow<Int> = nextRewardCoinsMutable
    @JvmField val loadingVisible: StateFlow<Boolean> = loadingMutable
    @JvmField val secondaryDialogVisible: StateFlow<Boolean> = showRulesDialog
    @JvmField val tertiaryDialogVisible: StateFlow<Boolean> = showWheelDialog
    @JvmField val tertiaryDialogData = MutableStateFlow<Pair<Int, String>?>(null)

    @JvmField val checkInStatus = MutableStateFlow(CheckInStatus.NOT_CHECKED)
    @JvmField val rewardState: StateFlow<CheckInStatus> = checkInStatus
    @JvmField val checkInManager = CheckInManager(checkInStatus)

    /** A string resource to show as a message, or null. */
    @JvmField val messageMutable = MutableStateFlow<Int?>(null)
    @JvmField val message: MutableStateFlow<Int?> = messageMutable

    /** The user's coin balance, as AppPreferences keeps it. */
    @JvmField val balanceMutable = MutableStateFlow(0)
    @JvmField val coinsFlow = CoinBalance(balanceMutable)

    /** The reward tasks as the screen shows them; null until they are built. */
    @JvmField val tasksMutable = MutableStateFlow<List<RewardTaskData>?>(null)

    /** The task records the task list is built from (today's watch time, each task's claim and ad count), as they change. */
    private val taskRecords =
        combine(AppPreferences.watchSecondsFlow, AppPreferences.taskClaimFlow, AppPreferences.taskCompleteCountFlow, ::Triple)
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    @JvmField val taskListState = TaskList(tasksMutable)
    @JvmField val watchTaskState: TaskList = taskListState

    /** Set when ads are left out for this user: ad tasks are hidden and no check-in extra ad is offered. */
    var adsEnabled = false

    val adManager = RewardAdManager2()
    val rewardUseCase = RewardUseCase()

    class CoinBalance(val balance: StateFlow<Int>)
    class TaskList(val flow: StateFlow<List<RewardTaskData>?>) {
        val tasks: StateFlow<List<RewardTaskData>?> get() = flow
    }
    class CheckInManager(val status: StateFlow<CheckInStatus>)

    init {
        checkInItemsMutable.value = (1..7).map { DailyReward(it, 0, 0, CheckInState.PENDING) }
        viewModelScope.launch {
            combine(coinsMutable, elapsedTimeMutable, progressMutable, dialogMutable) { c, last, claimed, watched ->
                CheckInStatusLambda(this@RewardsViewModel)(c, last, claimed, watched)
            }.collect { checkInStatus.value = it }
        }
        viewModelScope.launch {
            AppPreferences.getFlow(PreferenceKeys.userCoins, 0, "获取用户积分").collect { balanceMutable.value = (it as Int?) ?: 0 }
        }
        viewModelScope.launch(Dispatchers.IO) {
            loadCheckInConfig()
            LoadPlayHistoryLambda(this@RewardsViewModel).invoke()
        }
        viewModelScope.launch { RewardWarmupCoroutine(this@RewardsViewModel)() }
        viewModelScope.launch(Dispatchers.IO) { DailyRefreshLambda(this@RewardsViewModel)() }
        // A new day, or a date or time change (CheckInStatusResetter): tasks and today's check-in again.
        viewModelScope.launch(Dispatchers.IO) {
            PreferenceDataHolder.checkInResetFlow.drop(1).collect {
                DailyRefreshLambda(this@RewardsViewModel)()
                LoadPlayHistoryLambda(this@RewardsViewModel).invoke()
                checkInStatus.value = CheckInStatusLambda(this@RewardsViewModel)(coinsMutable.value, elapsedTimeMutable.value, progressMutable.value, dialogMutable.value)
            }
        }
        viewModelScope.launch(Dispatchers.IO, block = RunUseCaseLambda(this))
        // The task list follows the task records as they change.
        viewModelScope.launch(Dispatchers.IO) { taskRecords.filterNotNull().collectLatest { refreshTasks() } }
    }

    /** Reads the check-in coins of each day from the reward config. */
    private suspend fun loadCheckInConfig() {
        val milestones = RewardUseCase.coinConfig()?.checkInCoins
        checkInMilestones.value = milestones.orEmpty()
        checkInItemsMutable.value = checkInItemsMutable.value.map { it.copy(coins = milestones?.getOrNull(it.day - 1) ?: it.coins) }
    }

    /** Runs when the coins of a claim are shown (LaunchedEffect of the screen). */
    suspend fun rewardEvent(context: Context, count: Int) {
        AnalyticsHub.tag("s_Reward")
        AnalyticsHub.debug { "reward shown: $count" }
    }

    /** The check-in row: claims today's check-in while it is still open. */
    fun onCheckInAdClick(context: Context) {
        if (checkInStatus.value == CheckInStatus.NOT_CHECKED) {
            viewModelScope.launch(Dispatchers.IO) { checkInReward("click") }
        }
    }

    /** Where the check-in reward dialog was closed from, for its log. */
    var source: String = ""

    /**
     * The check-in reward dialog's buttons: it closes; with [watchAd] the check-in extra ad shows,
     * else the check-in rating prompt is asked for (StarCheckLambda, the only step that takes the activity).
     */
    fun onDialogAction(activity: androidx.fragment.app.FragmentActivity?, watchAd: Boolean) {
        rewardDialog.value = false
        if (watchAd) viewModelScope.launch { CheckInRewardCoroutine2(this@RewardsViewModel)(this) }
        else if (activity != null) viewModelScope.launch(Dispatchers.IO) { StarCheckLambda(this@RewardsViewModel, activity).invoke() }
    }

    /** The check-in reward dialog closed from [from] (LambdaDispatcher kind 18), as RewardsDialogAction's last kind. */
    fun handleEntry(activity: androidx.fragment.app.FragmentActivity, from: String) {
        source = from
        onDialogAction(activity, false)
    }

    /** The check-in button once today's check-in and its extra reward are done: only logged. */
    fun onCheckedClick(from: String) {
        AnalyticsHub.tag("s_Reward")
        AnalyticsHub.debug { "check-in already claimed today, click from $from" }
    }

    /** Closes the claim dialog. */
    fun dismissTaskDialog() {
        rewardDialog.value = false
        showRulesDialog.value = false
    }

    /** Shows the rewarded ad of the watch-ads task. */
    suspend fun watchExtraAd() = RewardTaskLambda(this)()

    /** Clears the task records of the reward config's tasks at the start of a new day. */
    suspend fun resetTaskGroups() {
        RewardUseCase.coinConfig()?.rewardTask?.forEach { AppPreferences.clearTaskRecords(it.taskName) }
        refreshTasks()
    }

    /** Builds the task list from the reward config and the latest task records. */
    suspend fun refreshTasks() {
        val config = RewardUseCase.coinConfig()
        val names = config?.rewardTask?.map { it.taskName }.orEmpty()
        val (watchSeconds, claims, counts) = taskRecords.filterNotNull().first()
        tasksMutable.value = TaskListBuilder(this).build(
            config,
            watchSeconds,
            names.associateWith { AppPreferences.readRewardProgress(it) },
            claims,
            counts.mapValues { RewardCount(it.value.completeCount, it.value.date) },
        )
    }

    /** Claims the coins of a task whose goal is reached; the task list follows the claim record. */
    suspend fun handleTaskCompletion(task: RewardTaskData) {
        val claimed = rewardUseCase.claimTask(task).isSuccess
        if (claimed) {
            AppPreferences.saveClaimStatus(task.taskName, true)
        } else {
            messageMutable.value = 2131951745
        }
    }

    companion object {
        /** After a watch-ads task's ad: claims its coins; the task list follows the claim record. */
        suspend fun claimWatchAdReward(viewModel: RewardsViewModel, task: RewardTaskData) {
            val claimed = viewModel.rewardUseCase.claimTask(task).isSuccess
            // An ad watched but not paid out stays claimable today (COMPLETED).
            AppPreferences.saveClaimStatus(task.taskName, claimed)
            if (!claimed) viewModel.messageMutable.value = 2131951745
        }
    }
}
