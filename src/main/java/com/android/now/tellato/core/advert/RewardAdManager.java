/*
 * Coordinates the unlock ad by keeping the current AdLoadState in a mutable state flow, shown
 * read-only to observers, along with the preload, user-triggered and listener jobs and a retry
 * counter. When a user-triggered load ends with a rewarded and an interstitial result,
 * handleUnlock picks the first success, sets SUCCESS and unlocks with AdItem.AD. When
 * both fail, it hands off to retryOrUnlock. logLoadResults only logs the same pair of results for
 * a preload. Coroutines run in a scope built in the constructor, and the load timeout comes from
 * remote config on first use.
 */
package com.android.now.tellato.core.advert;

import base.ActivityAdHost;

import logging.AnalyticsHub;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class RewardAdManager {
    public int retryCount;
    public Job preloadJob;
    public Job userJob;
    public boolean processing;
    public Job listenJob;
    public Object adLoader;
    public ActivityAdHost host;
    public final MutableStateFlow<AdLoadState> stateFlow;
    public final StateFlow<AdLoadState> stateFlowReadOnly;
    public final int maxRetryCount;
    public final CoroutineScope scope;
    public final Lazy loadTimeoutLazy;
    /** The listener of one reward show and whether a load runs; the show result clears both. */
    public RewardShowCallback callback;
    public boolean isLoading;

    public RewardAdManager() {
        AnalyticsHub logger = AnalyticsHub.INSTANCE;
        logger.tag("s_ad");
        logger.debug(new LogMessage(6));
        // The flow starts at IDLE; every transition below goes through stateFlow.setValue, and
        // stateFlowReadOnly wraps this same flow for readers.
        stateFlow = StateFlowKt.MutableStateFlow(AdLoadState.IDLE);
        stateFlowReadOnly = FlowKt.asStateFlow(stateFlow);
        maxRetryCount = 1;
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        // The scope's context adds the supervisor job to the main dispatcher, so coroutines
        // launched in it share that job and dispatcher.
        scope = CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getMain()));
        // LogMessage(17) returns the remote-config number rather than text, so the timeout is read
        // once, on the first timeoutMillis call, and then cached.
        loadTimeoutLazy = LazyKt.lazy(new LogMessage(17));
    }

    /**
     * Unboxes the cached timeout; the first call triggers the remote config read.
     */
    public static final long timeoutMillis(RewardAdManager manager) {
        return ((Number) manager.loadTimeoutLazy.getValue()).longValue();
    }

    public static final void logLoadResults(RewardAdManager manager, AdLoadResult rewardResult, AdLoadResult interstitialResult) {
        AnalyticsHub.INSTANCE.tag("s_ad").info(new UnlockLogMessage(22));
        AnalyticsHub.INSTANCE.tag("s_ad").info(new AdResultLogMessage(rewardResult, 0));
        AnalyticsHub.INSTANCE.tag("s_ad").info(new AdResultLogMessage(interstitialResult, 1));
        // The rewarded success is checked first, so when both results succeed only the rewarded
        // branch logs.
        if (rewardResult instanceof AdSuccess) {
            AnalyticsHub.INSTANCE.tag("s_ad").info(new UnlockLogMessage(24));
            AnalyticsHub.INSTANCE.tag("s_ad").info(new PreloadLogMessage(manager, 0));
        } else if (interstitialResult instanceof AdSuccess) {
            AnalyticsHub.INSTANCE.tag("s_ad").info(new UnlockLogMessage(25));
            AnalyticsHub.INSTANCE.tag("s_ad").info(new PreloadLogMessage(manager, 1));
        } else if (rewardResult instanceof AdFailure && interstitialResult instanceof AdFailure) {
            AnalyticsHub.INSTANCE.tag("s_ad").info(new UnlockLogMessage(26));
            AnalyticsHub.INSTANCE.tag("s_ad").info(new AdResultLogMessage(rewardResult, 2));
            AnalyticsHub.INSTANCE.tag("s_ad").info(new AdResultLogMessage(interstitialResult, 3));
        }
        AnalyticsHub.INSTANCE.tag("s_ad").debug(new UnlockLogMessage(23));
    }

    public static final void handleUnlock(RewardAdManager manager, AdLoadResult rewardResult, AdLoadResult interstitialResult, Function1 onUnlock) {
        MutableStateFlow<AdLoadState> stateFlow = manager.stateFlow;
        // The rewarded ad wins, and if it loaded the interstitial result is ignored. Example:
        // rewarded AdSuccess with interstitial AdFailure sets SUCCESS and calls onUnlock with AD.
        if (rewardResult instanceof AdSuccess) {
            AnalyticsHub logger = AnalyticsHub.INSTANCE;
            logger.tag("s_ad");
            logger.info(new LogMessage(13));
            stateFlow.setValue(AdLoadState.SUCCESS);
            logger.tag("s_ad");
            logger.info(new LogMessage(14));
            // The state is set to SUCCESS before onUnlock runs, so code in the callback that reads
            // the state sees SUCCESS.
            onUnlock.invoke(AdItem.AD);
            return;
        }
        if (interstitialResult instanceof AdSuccess) {
            AnalyticsHub logger = AnalyticsHub.INSTANCE;
            logger.tag("s_ad");
            logger.info(new LogMessage(15));
            stateFlow.setValue(AdLoadState.SUCCESS);
            logger.tag("s_ad");
            logger.info(new LogMessage(14));
            onUnlock.invoke(AdItem.AD);
            return;
        }
        // If neither result is a success and they are not both failures, the method returns
        // without changing state or calling onUnlock.
        if (rewardResult instanceof AdFailure && interstitialResult instanceof AdFailure) {
            AnalyticsHub logger = AnalyticsHub.INSTANCE;
            logger.tag("s_ad");
            logger.info(new LogMessage(16));
            manager.retryOrUnlock();
        }
    }

    // True when either the rewarded or the interstitial unlock ad is ready.
    public static boolean hasAvailableAd() {
        Lazy configLazy = AdManager.INSTANCE.getConfigLazy();
        // The second unit is checked only when the first is not ready.
        return AdManager.INSTANCE.isReady("ca-app-pub-0000000000000000/0000000001") || AdManager.INSTANCE.isReady("ca-app-pub-0000000000000000/0000000002");
    }

    // With no retry made yet the state becomes RETRY, otherwise UNLOCK.
    public final void retryOrUnlock() {
        int retryCount = this.retryCount;
        MutableStateFlow<AdLoadState> stateFlow = this.stateFlow;
        // Example: retryCount 0 gives RETRY, and retryCount 1 gives UNLOCK.
        if (retryCount == 0) {
            stateFlow.setValue(AdLoadState.RETRY);
            AnalyticsHub logger = AnalyticsHub.INSTANCE;
            logger.tag("s_ad");
            logger.info(new LogMessage(11));
            return;
        }
        // Any count other than 0, including a negative one, ends here.
        stateFlow.setValue(AdLoadState.UNLOCK);
        AnalyticsHub logger = AnalyticsHub.INSTANCE;
        logger.tag("s_ad");
        logger.info(new LogMessage(12));
    }
}
