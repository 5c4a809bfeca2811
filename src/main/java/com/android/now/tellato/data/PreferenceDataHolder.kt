package com.android.now.tellato.data

import com.android.now.shortdrama.data.model.DramaRecord
import com.android.now.tellato.presentation.viewmodel.RewardUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow

/**
 * App-wide state kept in memory. Minimal: only what the network layer reads (the drama user id
 * that DeviceStore stores); the data helper's fuller version replaces this one.
 */
object PreferenceDataHolder {
    val coverLoadTime = MutableStateFlow(0L)

    /** The drama user id that WatchTimeLoader reads from the preferences. */
    val timestamp = MutableStateFlow(0L)

    /** Whether this user's test group gets the anime list. */
    val adEnabled = MutableStateFlow(true)

    /**
     * The coins a user can earn today, which the home reward entry offers: RewardCombiner's total
     * for the check-in day a check-in claims today (day 1 without a running cycle), 999 without a
     * reward config.
     */
    val exitPageCount: Flow<Int> = flow {
        val record = com.android.now.tellato.data.local.preferences.AppPreferences.readCounter()
        val day = com.bumptech.glide.d_2.p(record.checkInNumber, record.checkInTimestamp).takeIf { it != -1 } ?: 1
        emit(RewardCombiner().run(day, RewardUseCase.coinConfig()))
    }

    /** The drama the home screen offers to continue watching; null hides the card. */
    val selectedDramaFlow = MutableStateFlow<DramaRecord?>(null)

    fun clearSelectedDrama() {
        selectedDramaFlow.value = null
    }

    /** Whether the home header shows its search entry (HomeSearchShowTracker, ActionSwitch 20). */
    val showHeaderAction = MutableStateFlow(true)

    /** The application's "BaseApp" scope, for work that outlives any screen. */
    val applicationScope: kotlinx.coroutines.CoroutineScope
        get() = com.android.now.tellato.application.TellaToApplication.instance().scope

    /** Whether recommendation cards play their highlight video as a preview. */
    val videoPreviewEnabled = MutableStateFlow(true)

    /** The scope the app-wide drama lists run in. */
    val listConfig: kotlinx.coroutines.CoroutineScope get() = applicationScope

    /** The drama kept for the launch recommendation, or null. */
    val recommendDrama get() = com.android.now.shortdrama.data.PreferenceStore.recommendDrama.state

    /** Whether the launch recommendation is still to be shown (ShowDialogFlagLambda's name for the store's flag). */
    val isRefreshing get() = PreferenceStore._rewardShown

    /** The coins the welcome coin dialog offers: the same total as the home reward entry. */
    val counter: Flow<Int> get() = exitPageCount

    /** Whether the welcome coin dialog shows: on the app's first launch (its log text names the launch count). */
    val dataFlow: Flow<Boolean>
        get() = flow {
            val launchCount = com.android.now.tellato.utils.AppLaunchState.openCount
            val shouldShow = launchCount == 1
            tracking2.AnalyticsHub.instance.tag("s_HomeDialog")
            tracking2.AnalyticsHub.instance.debug(com.android.now.shortdrama.ui.components.drama.LogMessageBuilder(launchCount, shouldShow, 2))
            emit(shouldShow)
        }

    /** Counts the daily resets (a new day, or a date or time change); the rewards screen reloads today's check-in on it. */
    val checkInResetFlow = MutableStateFlow(0)

    suspend fun resetCheckInStatus() {
        checkInResetFlow.value++
    }

    /** The play history kept in memory; the player looks a drama's record up in it. */
    val dramaHistory = MutableStateFlow<List<DramaRecord>>(emptyList())
}
